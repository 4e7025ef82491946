/*
 * Drives the plugin through the stub server and matches what players are told against regular
 * expressions. Before each test the plugin is enabled from plugin.yml on the test class path, with
 * a fresh temporary plugins folder. play feeds scripted console lines and returns the captured
 * output, and after each test the plugin is disabled. The stub keeps players and blocks in static
 * maps that are never cleared, so they carry over between tests.
 */
package me.oliver276.randomwarp;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void enable() throws Exception {
        Bukkit.enablePlugin(getClass().getClassLoader(), folder.getRoot());
    }

    @After
    public void disable() {
        Bukkit.disablePlugins();
    }

    /**
     * Swaps a buffer in for System.out, where the stub players print their messages and teleports,
     * then restores the console.
     */
    private String play(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        for (String line : lines) {
            Bukkit.play(line);
        }
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void setAWarp() throws Exception {
        String out = play("Cy /SetAWarp a", "Cy op", "Cy /SetAWarp", "Cy /SetAWarp a");
        assertTrue(out, out.matches("Cy: .*permission!\nCy: .*not specified.*\nCy: .*set a warp.*\n"));
    }

    @Test
    public void signs() throws Exception {
        String out = play("Di sign 5 64 5 Hi", "Di sign 5 64 6 [RWarp] a", "Di op", "Di sign 5 64 7 [RWarp]", "Di click 5 64 7",
                "Di sign 5 64 8 [RWarp] b", "Di click 5 64 8");
        assertTrue(out, out.matches("Di: .*permission.\nDi: .*specify.*\nDi: .*not found.\nDi: .*invalid.*\n"));
    }

    @Test
    public void signAfterRestart() throws Exception {
        // Sets warp c at world 1 2 3 with yaw 4 and pitch 5, so after the restart the click must
        // teleport Ed back there.
        play("Ed op", "Ed tp world 1 2 3 4 5", "Ed /SetAWarp c");
        disable();
        enable();
        String out = play("Ed sign 0 0 9 [RWarp] c", "Ed click 0 0 9");
        assertTrue(out, out.matches("Ed: .*Sign made!\nEd is at world 1.0 2.0 3.0 4.0 5.0\n"));
    }
}
