package ar.sydalor.gate;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** An unusable client.json: runs in a JVM of its own, since the failed read lasts the session. */
class BadConfigTest extends GameTest {
    @Test
    void badFileKeepsDefaultsAndBlocksPlay() throws Exception {
        start("{\"host\":\"a.example\",\"port\":70000}");
        assertSame(GateConfig.DEFAULT, GateClient.config());
        String frame = run("click Jugar");
        assertTrue(frame.startsWith("screen: ar.sydalor.gate.GateScreen\n"), frame);
        assertTrue(frame.contains("text: No se pudo leer la configuración del servidor.\n"), frame);
        assertTrue(frame.contains("▶ Jugar [off]") && frame.contains("play.gate-server.example:25565"), frame);
        assertTrue(run("kick x").contains("button: Reintentar [off]"));
    }
}
