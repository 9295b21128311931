/*
 * Drives the plugin by feeding console lines to the stub Server, then checks what was printed and
 * the balance read back from the config file on disk. Each test starts with the config file
 * deleted, standard output captured in a buffer, and one player, Alex, joined. run() clears that
 * buffer first, so each assertion sees only the output of its own lines. Balances are read through
 * a fresh FileConfiguration, so they show what was saved, not the plugin's in-memory copy.
 */
package telnevan.mcmoney;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Before;
import org.junit.Test;

public class Command_McAdminTest {
	private static final File CONFIG = new File("plugins/McMoney/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server = new Server();

	@Before
	public void start() throws ReflectiveOperationException {
		// Deleting the file stops balances leaking from one test into the next, and
		// badInputChangesNothing expects the file to be absent.
		CONFIG.delete();
		// Autoflush makes each println reach the buffer before out.toString() reads it.
		System.setOut(new PrintStream(out, true));
		server.load();
		server.run("join Alex");
	}

	// Runs the lines and gives what they printed.
	private String run(String... lines) {
		out.reset();
		for(String line : lines){
			server.run(line);
		}
		return out.toString();
	}

	private double balance(String name) {
		// The new FileConfiguration rereads the file, so a change counts only once saveConfig has
		// written it; a name with no entry reads as 0.
		return new FileConfiguration(CONFIG).getDouble(name);
	}

	@Test
	public void add() {
		assertEquals("You gave Alex $5.0.\n[Alex] You got $5.0 from an admin\n", run("mcadmin add Alex 5"));
		assertEquals(5.0, balance("Alex"), 0);
	}

	@Test
	public void remove() {
		run("mcadmin add Alex 5");
		assertEquals("You took Alex $2.0.\n[Alex] You lost $2.0 from an admin\n", run("mcadmin remove Alex 2"));
		assertEquals(3.0, balance("Alex"), 0);
	}

	@Test
	public void set() {
		run("mcadmin add Alex 5");
		assertEquals("Money set to $10.0 for Alex.\n[Alex] You now have $10.0 because of an admin\n",
				run("mcadmin set Alex 10"));
		assertEquals(10.0, balance("Alex"), 0);
	}

	@Test
	public void onlyPlayersWithPermissionChangeMoney() {
		run("join Steve", "op Steve", "join Bob", "mcadmin add Alex 5");
		assertEquals("[Steve] Money set to $ 10.0 for Alex.\n[Alex] You now have $ 10.0 because of an admin\n",
				run("Steve: mcadmin set Alex 10"));
		// Bob has no op, so hasPermission is false; the test expects no output at all and Alex's
		// balance to stay at 10.
		assertEquals("", run("Bob: mcadmin set Alex 0"));
		assertEquals(10.0, balance("Alex"), 0);
	}

	@Test
	public void badInputChangesNothing() {
		assertEquals("ERROR: Make sure your entering the correct information.\n", run("mcadmin add Alex five"));
		String usage = "/mcadmin <add|remove|set> <player> <amount>\n";
		assertEquals(usage, run("mcadmin add Alex"));
		assertEquals(usage, run("mcadmin give Alex 5"));
		// The file was deleted in start(), so it can only exist if one of these commands reached
		// saveConfig.
		assertEquals(false, CONFIG.exists());
	}

	@Test
	public void targetNamedInOtherCaseGetsNoNotice() {
		// Only "Alex" joined, so the lowercase name finds no online player and no notice is
		// printed, yet the balance is stored under "alex".
		assertEquals("You gave alex $5.0.\n", run("mcadmin add alex 5"));
		assertEquals(5.0, balance("alex"), 0);
	}

	@Test
	public void balanceSurvivesReload() throws ReflectiveOperationException {
		run("mcadmin add Alex 5");
		// A new Server loads a new plugin with no cached config, so 6.0 shows that the earlier 5
		// was read back from the file.
		server = new Server();
		server.load();
		run("mcadmin add Alex 1");
		assertEquals(6.0, balance("Alex"), 0);
	}
}
