/*
 * With no client.json, checks that the title screen, a list of game menus and a null screen all
 * become GateScreen. It also checks that Opciones returns to the same menu, that Salir stops the
 * game and that --noMultiplayer disables Jugar.
 */
package ar.sydalor.gate;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** No client.json: the defaults apply. */
class MenuTest extends GameTest {
    @BeforeEach
    void startGame() throws Exception {
        // Each test gets a fresh client, and defaults apply because no test in this class writes a
        // file.
        start(null);
    }

    @Test
    void titleScreenBecomesTheMenuWithTheDefaults() throws Exception {
        String frame = run();
        assertTrue(frame.startsWith("screen: ar.sydalor.gate.GateScreen\n  text: COBBLEMON AVENTURA\n"), frame);
        assertTrue(frame.contains("text: play.gate-server.example:25565\n") && frame.contains("▶ Jugar [on]"), frame);
        assertNull(GateClient.configError());
    }

    @Test
    void listedMenusAndNoScreenBecomeTheMenu() throws Exception {
        // Every listed class, opened by name, must be replaced at once by GateScreen.
        for (String name : new String[] {"class_442", "class_526", "class_525", "class_524", "class_500", "class_422",
                "class_420", "class_436", "class_4325"}) {
            run("open " + name);
            assertInstanceOf(GateScreen.class, client.field_1755, name);
        }
        // Clearing the screen must also bring the menu back rather than leave no screen.
        client.method_1507(null);
        assertInstanceOf(GateScreen.class, client.field_1755);
    }

    @Test
    void optionsPassThroughOverTheMenuAndDoneReturns() throws Exception {
        GateScreen menu = (GateScreen) client.field_1755;
        assertTrue(run("click Opciones").startsWith("screen: net.minecraft.class_429\n"));
        run("click Done");
        assertSame(menu, client.field_1755);
    }


    @Test
    void salirStopsTheGame() throws Exception {
        run("click Salir");
        assertFalse(client.isRunning());
    }

    @Test
    void withoutMultiplayerPlayIsOffAndSaysWhyEscLeavesTheMenuOpenAndShotDrawsIt() throws Exception {
        // Restarts over startGame's client with multiplayer turned off.
        start(null, "--noMultiplayer");
        GateScreen menu = (GateScreen) client.field_1755;
        File shot = new File(gameDir.toFile(), "menu.png");
        String frame = run("click Jugar", "esc", "shot " + shot);
        assertSame(menu, client.field_1755);
        assertTrue(frame.contains("text: Multijugador deshabilitado en tu cuenta\n") && frame.contains("▶ Jugar [off]"), frame);
        // 854 pixels matches class_332's image, twice the 427-wide GUI.
        assertEquals(854, ImageIO.read(shot).getWidth());
    }
}
