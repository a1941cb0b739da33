// Stand-in for the game's client (MinecraftClient): screens, options, world, ticks; no window or render loop.
package net.minecraft;

import java.net.Socket;

import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_638 field_1687;
    public class_437 field_1755;
    public class_642 serverEntry;
    public Socket connection;
    private final boolean multiplayer;
    private boolean loaded;
    private boolean running = true;

    public class_310(boolean multiplayer) throws ReflectiveOperationException {
        instance = this;
        this.multiplayer = multiplayer;
        FabricLoader.getInstance().startClient();
        loaded = true;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * A null screen stays null here, whereas the game shows its title screen outside a world, and
     * screens always get 427x240.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public boolean method_53466() {
        return loaded;
    }

    public boolean method_29043() {
        return multiplayer;
    }

    public void method_1592() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void tick() {
        if (field_1755 != null) field_1755.method_25393();
    }
}
