/*
 * Checks GateConfig without a game: load on a missing, malformed, empty or out-of-range file, and
 * how address, displayName and allows treat host case, IPv6 and blank values.
 */
package ar.sydalor.gate;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GateConfigTest {
    @TempDir
    Path dir;

    @Test
    void loadTurnsEveryUnusableFileIntoItsIOException() throws IOException {
        Path file = dir.resolve("client.json");
        // With no file yet, load returns the shared DEFAULT instance itself.
        assertSame(GateConfig.DEFAULT, GateConfig.load(file));
        // Single quotes are swapped for double before writing. Each case must fail with the same
        // message naming the file: broken JSON, a scheme, a path, a backslash, a space, a blank
        // host, and ports 0 and 65536.
        for (String json : new String[] {"{'host':", "{'host':'http://a.example','port':1}", "{'host':'a.example/x','port':1}",
                "{'host':'a\\\\b','port':1}", "{'host':'play example','port':1}", "{'host':' ','port':1}",
                "{'host':'a.example','port':0}", "{'host':'a.example','port':65536}"}) {
            Files.writeString(file, json.replace('\'', '"'));
            assertEquals("Configuración de acceso inválida: " + file,
                assertThrows(IOException.class, () -> GateConfig.load(file), json).getMessage());
        }
        Files.writeString(file, "");
        assertEquals("La configuración está vacía", assertThrows(IOException.class, () -> GateConfig.load(file)).getMessage());
    }

    @Test
    void addressBracketsIpv6AndAllowsMatchesHostIgnoringCaseAndThePort() {
        assertEquals("[::1]:25565", new GateConfig("::1", 25565, null, null).address());
        GateConfig config = new GateConfig("Play.Example", 7, "", " ");
        assertEquals("play.example:7", config.address());
        assertEquals(GateConfig.DEFAULT.displayName(), config.displayName());
        assertTrue(config.allows("PLAY.example", 7));
        assertFalse(config.allows("play.example", 8));
        assertFalse(config.allows(null, 7));
    }
}
