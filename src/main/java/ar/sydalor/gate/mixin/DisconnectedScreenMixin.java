/*
 * Hooks init of class_419 at its head and its tail. At the head it replaces the parent screen
 * field_2456 with a new GateScreen and field_44551 with "Volver al menú". When the reason text
 * looks like HTML, it also rebuilds field_52131 with a fixed message. Because this runs at the
 * head, these values are already in place when init's body runs. At the tail it adds a
 * "Reintentar" button to field_44552, which calls GateClient.play.
 */
package ar.sydalor.gate.mixin;

import ar.sydalor.gate.GateClient;
import ar.sydalor.gate.GateScreen;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_419;
import net.minecraft.class_437;
import net.minecraft.class_8667;
import net.minecraft.class_9812;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_419.class)
public abstract class DisconnectedScreenMixin extends class_437 {
    @Shadow @Final @Mutable private class_437 field_2456;
    @Shadow @Final @Mutable private class_2561 field_44551;
    @Shadow @Final @Mutable private class_9812 field_52131;
    @Shadow @Final private class_8667 field_44552;
    @Shadow protected abstract void method_48640();
    protected DisconnectedScreenMixin() { super(class_2561.method_43473()); }

    @Inject(method = "init", at = @At("HEAD"))
    private void aventura$returnToDedicatedMenu(CallbackInfo ci) {
        this.field_2456 = new GateScreen();
        this.field_44551 = class_2561.method_43470("Volver al menú");
        // The record and its first component are both checked for null before getString is called;
        // if either is null, the reason is left as it is.
        if (this.field_52131 != null && this.field_52131.comp_2853() != null) {
            String raw = this.field_52131.comp_2853().getString();
            // An HTML error page as the reason is replaced by a readable message
            if (raw.contains("#message h1") || raw.contains("<!DOCTYPE") || raw.contains("<html") || raw.contains("<style")) {
                // Only the text changes; comp_2854 and comp_2855 are carried over unchanged.
                this.field_52131 = new class_9812(class_2561.method_43470("Error temporal del servidor de autenticación de Microsoft/Mojang.\nEsperá unos segundos y pulsá Reintentar."), this.field_52131.comp_2854(), this.field_52131.comp_2855());
            }
        }
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void aventura$retry(CallbackInfo ci) {
        class_4185 retry = class_4185.method_46430(class_2561.method_43470("Reintentar"), b -> GateClient.play(this)).method_46432(200).method_46431();
        // The button stays disabled while GateClient.canPlay returns false for field_22787.
        retry.field_22763 = GateClient.canPlay(this.field_22787);
        this.field_44552.method_52736(retry);
        this.method_37063(retry);
        // The button is added after init has filled field_44552, so the layout is arranged again
        // before method_48640 runs.
        this.field_44552.method_48222();
        this.method_48640();
    }
}
