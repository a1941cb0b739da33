// Stand-in for the game's launcher and window: starts the client, opens the title screen, then runs one host
// command a line from standard input and prints the screen after each.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_419;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4185;

/**
 * Unlike the game's real launcher, which runs its own window and render loop, this main builds a
 * client with start, prints one text frame, then runs each line of standard input through command
 * and prints a new frame after each. It stops at end of input or once the client reports it is no
 * longer running. Each frame comes from render drawing the current screen into a fresh class_332
 * with the pointer off-screen at -1, -1; frame then lists that context's texts and the screen's
 * buttons.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = start(args);
        System.out.print(frame(client));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            command(client, line.strip());
            if (!client.isRunning()) break;
            System.out.print(frame(client));
        }
        System.exit(0);
    }

    /** --gameDir DIR (default: the working directory); --noMultiplayer turns the account's multiplayer off. */
    public static class_310 start(String... args) throws ReflectiveOperationException {
        List<String> options = Arrays.asList(args);
        int dir = options.indexOf("--gameDir");
        if (dir >= 0) FabricLoader.getInstance().gameDir = Path.of(options.get(dir + 1)).toAbsolutePath();
        class_310 client = new class_310(!options.contains("--noMultiplayer"));
        client.method_1507(new class_442());
        return client;
    }

    public static void command(class_310 client, String line) throws IOException, ReflectiveOperationException {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "click" -> {
                if (screen != null) screen.buttons.stream().filter(b -> b.message.getString().contains(arg))
                    .findFirst().ifPresent(class_4185::press);
            }
            case "esc" -> {
                if (screen != null && screen.method_25422()) screen.method_25419();
            }
            case "tick" -> {
                for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) client.tick();
            }
            case "open" -> {
                Constructor<?> make = Class.forName("net.minecraft." + arg).getConstructors()[0];
                Object[] given = {screen, client.field_1690};
                client.method_1507((class_437) make.newInstance(Arrays.copyOf(given, make.getParameterCount())));
            }
            case "kick" -> {
                if (client.connection != null) client.connection.close();
                client.field_1687 = null;
                client.method_1507(new class_419(new class_442(), class_2561.method_43470("Connection Lost"),
                    class_2561.method_43470(arg)));
            }
            case "shot" -> ImageIO.write(render(client).image, "png", new File(arg));
            case "quit" -> client.method_1592();
            default -> System.out.println("unknown command: " + words[0]);
        }
    }

    public static class_332 render(class_310 client) {
        class_332 context = new class_332();
        if (client.field_1755 != null) client.field_1755.method_25394(context, -1, -1, 0);
        return context;
    }

    /** The screen's class, the texts one frame drew, each button on or off. */
    public static String frame(class_310 client) {
        class_437 screen = client.field_1755;
        StringBuilder out = new StringBuilder("screen: ")
            .append(screen == null ? "none (in game)" : screen.getClass().getName()).append('\n');
        for (String text : render(client).texts) out.append("  text: ").append(text).append('\n');
        if (screen != null) {
            for (class_4185 b : screen.buttons) {
                out.append("  button: ").append(b.message.getString()).append(b.field_22763 ? " [on]" : " [off]").append('\n');
            }
        }
        return out.toString();
    }
}
