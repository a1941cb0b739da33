/*
 * Rewrites the screen argument of setScreen before the method body uses it. The first matching
 * rule wins: a null screen while field_1687 is null and method_53466 is true, then a class_500
 * opened over a class_4749, then any listed type; all other screens pass through unchanged.
 */
package ar.sydalor.gate.mixin;

import ar.sydalor.gate.GateScreen;

import net.minecraft.class_310;
import net.minecraft.class_420;
import net.minecraft.class_422;
import net.minecraft.class_4325;
import net.minecraft.class_436;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4749;
import net.minecraft.class_500;
import net.minecraft.class_524;
import net.minecraft.class_525;
import net.minecraft.class_526;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    // Replaces the listed vanilla menus with the dedicated menu
    @ModifyVariable(method = "setScreen", at = @At("HEAD"), argsOnly = true)
    private class_437 aventura$dedicatedMenu(class_437 screen) {
        // At runtime the mixin instance is the client itself, so the cast through Object reaches
        // its fields.
        class_310 client = (class_310) (Object) this;
        if (screen == null && client.field_1687 == null && client.method_53466()) return new GateScreen();
        // This check comes before the general list, which also contains class_500, so this case
        // gets GateScreen(true) rather than GateScreen().
        if (screen instanceof class_500 && client.field_1755 instanceof class_4749) return new GateScreen(true);
        return (screen instanceof class_442
                || screen instanceof class_526
                || screen instanceof class_525
                || screen instanceof class_524
                || screen instanceof class_500
                || screen instanceof class_422
                || screen instanceof class_420
                || screen instanceof class_436
                || screen instanceof class_4325) ? new GateScreen() : screen;
    }
}
