/*
 * Loads the join settings once at client start and offers two entry points that join the single
 * configured server. onInitializeClient reads cobblemon-aventura/client.json from the loader's
 * config directory into the static config. On failure config stays DEFAULT and configError gets a
 * message, which makes canPlay false, so play and connect return without acting. play calls
 * connect directly when the client option field_21840 is set, and otherwise opens a class_4749
 * built with parent.
 */
package ar.sydalor.gate;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_437;
import net.minecraft.class_4749;
import net.minecraft.class_639;
import net.minecraft.class_642;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GateClient implements ClientModInitializer {
    public static final Logger LOG = LoggerFactory.getLogger("cobblemon_aventura_gate");
    private static GateConfig config = GateConfig.DEFAULT;
    private static String configError;

    @Override
    public void onInitializeClient() {
        try {
            config = GateConfig.load(FabricLoader.getInstance()
                .getConfigDir()
                .resolve("cobblemon-aventura/client.json"));
        } catch (Exception ex) {
            configError = "No se pudo leer la configuración del servidor.";
            LOG.error(configError, ex);
        }
    }

    public static GateConfig config() {
        return config;
    }

    public static String configError() {
        return configError;
    }

    /**
     * Also false when method_29043 is false, which the screen reports as multiplayer being
     * disabled on the account.
     */
    public static boolean canPlay(class_310 client) {
        return configError == null && client.method_29043();
    }

    public static void play(class_437 parent) {
        class_310 client = class_310.method_1551();
        if (!canPlay(client)) return;

        if (client.field_1690.field_21840) {
            connect();
        } else {
            client.method_1507(new class_4749(parent));
        }
    }

    public static void connect() {
        class_310 client = class_310.method_1551();
        if (!canPlay(client)) return;
        // address() gives the bracketed form for IPv6 hosts, used both as the entry's address and
        // for the parse.
        class_642 entry = new class_642(config.displayName(), config.address(), class_642.class_8678.field_45611);
        class_412.method_36877(
            new GateScreen(),
            client,
            class_639.method_2950(config.address()),
            entry,
            false,
            null
        );
    }
}
