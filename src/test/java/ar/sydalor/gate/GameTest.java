/*
 * start writes client.json under the static temp game directory unless json is null, which leaves
 * any earlier file there. It then boots Main with --gameDir and the options, replacing the shared
 * client. run sends each command in order and returns the resulting frame.
 */
package ar.sydalor.gate;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in game as the start command does, with the given client.json (none when null). */
abstract class GameTest {
    @TempDir
    static Path gameDir;
    static class_310 client;

    static void start(String json, String... options) throws Exception {
        Path file = gameDir.resolve("config/cobblemon-aventura/client.json");
        Files.createDirectories(file.getParent());
        if (json != null) Files.writeString(file, json);
        client = Main.start(Stream.concat(Stream.of("--gameDir", gameDir.toString()), Stream.of(options)).toArray(String[]::new));
    }

    static String run(String... commands) throws Exception {
        for (String command : commands) Main.command(client, command);
        return Main.frame(client);
    }
}
