/*
 * Drives the play flow against a real loopback socket, from the class_4749 warning through the
 * tick that connects, kicks, class_419 screens the mod rewrites and a refused connect. Each test
 * boots a fresh client through GameTest.start, but the listening socket is static and shared. A
 * connect completes against the socket's backlog before accept is called, so the client steps can
 * run first. Each test that connects must accept its queued connections, or a later test's accept
 * would pick them up.
 */
package ar.sydalor.gate;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_419;
import net.minecraft.class_429;
import net.minecraft.class_9812;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** client.json points at a listening socket on this machine. */
class ConnectTest extends GameTest {
    static ServerSocket server;

    @BeforeEach
    void startGame() throws Exception {
        // Port 0 lets the system pick a free port, and the null check makes one socket for the
        // whole class, bound to loopback only.
        if (server == null) server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // The mixed-case host, blank release and empty display name test the normalising and the
        // defaults asserted on the next line.
        start("{\"host\":\"LocalHost\",\"port\":" + server.getLocalPort() + ",\"release\":\" \",\"displayName\":\"\"}");
    }

    @Test
    void playWarnsThenTheMultiplayerScreenConnectsToTheFileAddressOnce() throws Exception {
        assertEquals(new GateConfig("localhost", server.getLocalPort(), "dev", "Cobblemon Aventura"), GateClient.config());
        assertTrue(run("click Jugar").startsWith("screen: net.minecraft.class_4749\n"));
        run("click Proceed");
        // Proceed leaves a GateScreen in place of the class_500 that class_4749 opens, and the
        // tick below starts the connection.
        GateScreen next = assertInstanceOf(GateScreen.class, client.field_1755);
        assertEquals("screen: none (in game)\n", run("tick"));
        try (Socket accepted = server.accept()) {
            assertEquals("Cobblemon Aventura localhost:" + server.getLocalPort(),
                client.serverEntry.name() + " " + client.serverEntry.address());
            Socket connection = client.connection;
            // Ticking the same GateScreen again must not open a second connection, so the socket
            // stays the same object.
            next.method_25393();
            assertSame(connection, client.connection);
        }
    }

    @Test
    void tickedWarningIsSkippedAndKickLeadsBackToTheMenu() throws Exception {
        run("click Jugar", "click Do not show", "click Proceed", "tick");
        server.accept().close();
        String frame = run("kick plain reason");
        assertTrue(frame.contains("text: plain reason\n") && frame.contains("button: Volver al menú [on]"), frame);
        assertTrue(run("click Volver").startsWith("screen: ar.sydalor.gate.GateScreen\n"));
        // This client's checkbox set the skip option, so Jugar goes straight into the game with no
        // explicit tick.
        assertEquals("screen: none (in game)\n", run("click Jugar"));
        // Accepts the queued second connection so it cannot reach a later test's accept.
        server.accept().close();
    }

    @Test
    void disconnectedScreenReplacesHtmlReasonsAndRetriesLast() throws Exception {
        // The reason mimics an HTML error page, and the report path and link must survive the
        // mod's rewrite of the reason.
        class_9812 info = new class_9812(class_2561.method_43470("<!DOCTYPE html><style>#message h1</style>"),
            Optional.of(Path.of("crash.txt")), Optional.of(URI.create("help")));
        client.method_1507(new class_419(new class_429(null, null), class_2561.method_43470("Lost"), info));
        String frame = run();
        assertTrue(frame.contains("text: Error temporal del servidor") && !frame.contains("DOCTYPE"), frame);
        Field shown = class_419.class.getDeclaredField("field_52131");
        shown.setAccessible(true);
        class_9812 kept = (class_9812) shown.get(client.field_1755);
        assertEquals(info.comp_2854() + " " + info.comp_2855(), kept.comp_2854() + " " + kept.comp_2855());
        class_4185 retry = client.field_1755.buttons.get(1);
        assertEquals("Reintentar", retry.message.getString());
        assertTrue(retry.method_46427() > client.field_1755.buttons.get(0).method_46427());
        run("click Volver");
        assertInstanceOf(GateScreen.class, client.field_1755);
        // The null cast picks the reason constructor. With a null parent, Reintentar still
        // restarts play and shows the warning, since this client never set the skip option.
        client.method_1507(new class_419(null, class_2561.method_43470("Lost"), (class_2561) null));
        assertTrue(run("click Reintentar").startsWith("screen: net.minecraft.class_4749\n"));
    }

    @Test
    void refusedConnectionShowsTheDisconnectedScreen() throws Exception {
        int closed;
        // Binding and then closing a socket gives a port with nothing listening, so the connect
        // below is refused.
        try (ServerSocket gone = new ServerSocket(0)) {
            closed = gone.getLocalPort();
        }
        start("{\"host\":\"127.0.0.1\",\"port\":" + closed + "}");
        String frame = run("click Jugar", "click Proceed", "tick");
        assertTrue(frame.startsWith("screen: net.minecraft.class_419\n") && frame.contains("Connection refused"), frame);
    }
}
