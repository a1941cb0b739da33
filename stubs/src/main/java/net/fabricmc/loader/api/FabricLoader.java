// Stand-in for the Fabric loader: the game directory, its config folder and the client entrypoints.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /**
     * Defaults to the working directory until assigned, whereas Fabric sets it at launch.
     */
    public Path gameDir = Path.of("").toAbsolutePath();
    public final List<String> clientEntrypoints = new ArrayList<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public void startClient() throws ReflectiveOperationException {
        for (String name : clientEntrypoints) {
            ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
        }
    }
}
