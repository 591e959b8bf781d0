/*
 * Runs the plugin end to end through the stub server: each call to run feeds console lines to
 * Bukkit.main as one full server start, with Steve made op first, and returns everything that was
 * printed. The config file is deleted only before each test, so the runs inside one test act as
 * restarts that read back the settings the previous run saved.
 */
package calronia.me;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {
	
	static String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("console op Steve\n" + lines).getBytes()));
		System.setOut(new PrintStream(printed));
		Bukkit.main(null);
		System.setOut(out);
		return printed.toString();
	}
	
	@Before
	public void newConfig() {
		new File("plugins/AutoRespawn/config.yml").delete();
	}
	
	@Test
	public void switchSurvivesRestart() throws Exception {
		assertTrue(run("Steve die\n").endsWith("geladen\nSteve respawned\n"));
		assertTrue(run("Steve aroff\nSteve die\n").endsWith("geladen\n[Steve] Auto respawn is off\n"));
		assertFalse(run("Steve die\n").contains("respawned"));
		assertTrue(run("Steve aron\nSteve die\n").endsWith("on\nSteve respawned\n"));
	}
	
	@Test
	public void setticksStoresTheNextDelay() throws Exception {
		long start = System.currentTimeMillis();
		assertTrue(run("Steve setticks 40\nSteve setticks x\nSteve setticks\nSteve die\n").endsWith("set\n/setticks <ticks>\n/setticks <ticks>\nSteve respawned\n"));
		// A delay of 40 ticks at 50 ms per tick means the respawn cannot arrive before 2000 ms
		// have passed.
		assertTrue(System.currentTimeMillis() - start >= 2000);
	}
	
	@Test
	public void refusesPlayersWithoutPermissionAndTheConsole() throws Exception {
		String refused = run("Alex aron\nconsole aroff\n");
		assertTrue(refused.contains("I'm sorry, but you do not have permission"));
		assertTrue(refused.endsWith("[Info] Dies ist kein Konsolen Kommando\n"));
	}
	
}
