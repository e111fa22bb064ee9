/*
 * Exercises the bounty plug-in end to end by typing console lines into a StandInServer and
 * checking printed output, economy balances, the static Bounties.bounties map and the saved
 * data.yml. Before each test, restart() empties that static state and builds a server in a fresh
 * temporary folder, then four players join with set balances, Admin alone as op. Calling restart()
 * inside a test reopens the same folder, so anything found afterwards was reloaded from the data
 * file.
 */
package org.talmevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.AbstractMap.SimpleEntry;
import java.util.HashMap;
import java.util.TreeMap;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import standin.StandInServer;

/** Drives the plug-in through the stand-in server's console, as a user does. */
public class BountyTest {
	/**
	 * Each test gets a new empty folder, so no data.yml carries over from another test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StandInServer server;

	@Before
	public void start() throws Exception {
		restart();
		run("join Alice 5000", "join Bob 100", "join Carol 0", "join Admin 0 op");
	}

	private void restart() throws Exception {
		// These are static and outlive a server; emptying them lets a later restart prove that
		// bounties came back from disk, not from memory.
		Bounties.bounties.clear();
		Main.economy = null;
		server = new StandInServer(folder.getRoot());
	}

	/** What the lines print, colour codes left out. */
	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			for (String line : lines) {
				server.run(line);
			}
		} finally {
			// Restored in finally so that a line which throws, such as one naming a player who is
			// not online, still leaves System.out working.
			System.setOut(out);
		}
		// Drops each section sign and the character after it, removing colour codes such as
		// ChatColor.GRAY's.
		return printed.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	private String data() throws Exception {
		// StandInServer puts the plug-in's data under plugins/ plus the name given in plugin.yml.
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/Bounties/data.yml").toPath()), "UTF-8");
	}

	@Test
	public void enableMakesDataFileAndLoadsSavedBounties() throws Exception {
		assertEquals("", data());
		run("as Alice bounty add Bob 1500");
		restart();
		assertEquals(1500, (int) Bounties.bounties.get("bob").getKey());
	}

	@Test
	public void helpShowsClearToAdminsOnly() throws Exception {
		assertFalse(run("as Alice bounty").contains("/bounty clear"));
		assertTrue(run("as Admin bounty").contains("[Admin] /bounty clear - Clears all Bounties"));
	}

	@Test
	public void addAnnouncesWithdrawsAndSaves() throws Exception {
		String out = run("as Alice bounty add Bob 1500", "money Alice");
		assertTrue(out.contains("[broadcast] (*) Alice has placed a bounty on Bob of $1500.0 on "));
		assertTrue(out.contains("[money] Alice: 3500.0"));
		assertEquals(1500, (int) Bounties.bounties.get("bob").getKey());
		// With two-space indents, price at six spaces puts bob two sections below the root; the
		// saved date must equal the one in memory.
		assertTrue(data().contains("bob:\n      price: 1500.0\n      date: " + Bounties.bounties.get("bob").getValue()));
	}

	@Test
	public void listOpensWindowWithHeadPerBounty() throws Exception {
		String out = run("as Alice bounty add Bob 1500", "as Alice bounty add Carol 2000", "as Alice bounty list");
		String date = Bounties.bounties.get("bob").getValue();
		assertTrue(out.contains("[Alice] opens $$$$ Bounties $$$$"));
		// The reward shows grouped with two decimals: 1500 becomes $1,500.00.
		assertTrue(out.contains("BOB (head of bob) [(*) Reward : $1,500.00, (*) Date : " + date + ", ]"));
		assertTrue(out.contains("CAROL (head of carol) [(*) Reward : $2,000.00"));
	}

	@Test
	public void clearEmptiesBountiesAndDataFile() throws Exception {
		assertTrue(run("as Alice bounty add Bob 1500", "as Admin bounty clear").contains("[Admin] Cleared!"));
		assertTrue(Bounties.bounties.isEmpty());
		assertEquals("", data());
	}

	@Test
	public void clicksAreCancelledInTheBountyWindowOnly() throws Exception {
		// Before list, the click lands in the player's own inventory; after it, in the bounty
		// window.
		assertTrue(run("click Alice").endsWith("cancelled: false\n"));
		assertTrue(run("as Alice bounty add Bob 1500", "as Alice bounty list", "click Alice").endsWith("cancelled: true\n"));
	}

	@Test
	public void killerCollectsTheBounty() throws Exception {
		String out = run("as Alice bounty add Bob 1500", "as Alice bounty add Bob 2000", "kill Bob Carol", "money Carol", "money Alice");
		assertTrue(out.contains("[broadcast] (*) Carol has collected Bob's bounty of $2000.0 which was set on "));
		// Alice ends at 3000.0, that is 5000 − 2000, so the second add replaces the first and
		// refunds its 1500.
		assertTrue(out.contains("[money] Carol: 2000.0\n[money] Alice: 3000.0"));
		assertTrue(Bounties.bounties.isEmpty());
		assertFalse(data().contains("bob"));
	}

	@Test
	public void addRefusalsChangeNothing() throws Exception {
		run("join Dave 2000000000", "as Alice bounty add Bob 1500");
		String out = run("as Alice bounty add", "as Alice bounty add Eve 1500", "as Alice bounty add alice 1500",
				"as Bob bounty add Alice 1500", "as Carol bounty add Bob 999", "as Dave bounty add Alice 1000000000",
				"as Dave bounty add bob 1500", "money Alice", "money Bob", "money Carol", "money Dave");
		// The whole output is matched, which fixes the order of the replies and shows that Carol's
		// 999 gets two refusals and that lowercase alice still counts as oneself.
		assertEquals("[Alice] Incorrect Arguments! You need Player and Bounty Value\n[Alice] Player not online!\n"
				+ "[Alice] Cannot bounty yourself!\n[Bob] Cannot afford that bounty!\n"
				+ "[Carol] Cannot afford that bounty!\n[Carol] Min Bounty Value is 1000\n[Dave] Too high!\n"
				+ "[Dave] Bob already has a bounty!\n[money] Alice: 3500.0\n[money] Bob: 100.0\n"
				+ "[money] Carol: 0.0\n[money] Dave: 2.0E9\n", out);
		assertEquals(1, Bounties.bounties.size());
		assertEquals(1500, (int) Bounties.bounties.get("bob").getKey());
	}

	@Test
	public void listWithoutBountiesOrFromTheConsole() throws Exception {
		assertTrue(run("as Alice bounty list").contains("[Alice] No Current Bounties!"));
		assertTrue(run("as Alice bounty add Bob 1500", "bounty list").contains("[CONSOLE] Only players can do this command sorry"));
		for (int i = 0; i < 55; i++) {
			// With bob and p0 to p54, the map holds 56 bounties, and list must still open.
			Bounties.bounties.put("p" + i, new SimpleEntry<>(1000, "d"));
		}
		assertTrue(run("as Alice bounty list").contains("[Alice] opens"));
	}

	@Test
	public void clearWithoutBountiesOrPermission() throws Exception {
		assertTrue(run("as Admin bounty clear").contains("[Admin] No Bounties!"));
		assertFalse(run("as Alice bounty add Bob 1500", "as Alice bounty clear").contains("Cleared!"));
		assertTrue(Bounties.bounties.containsKey("bob"));
	}

	@Test
	public void deathsThatPayNothing() throws Exception {
		// In one death there is no killer, and in the other the dead player has no bounty; Bob's
		// 100.0 shows that nothing was paid.
		assertFalse(run("as Alice bounty add Bob 1500", "kill Bob", "kill Carol Bob").contains("collected"));
		assertTrue(Bounties.bounties.containsKey("bob"));
		assertTrue(run("money Bob").contains("100.0"));
	}

	@Test
	public void clearedBountiesStayClearedAfterTheNextAdd() throws Exception {
		// This save must not bring bob back.
		run("as Alice bounty add Bob 1500", "as Admin bounty clear", "as Alice bounty add Carol 2000");
		restart();
		assertFalse(Bounties.bounties.containsKey("bob"));
	}

	@Test
	public void fractionalAmountIsTakenStoredAndPaidWhole() throws Exception {
		// 1500.75 is taken and paid as 1500: Alice drops to 3500.0 and Carol gets 1500.0.
		String out = run("as Alice bounty add Bob 1500.75", "money Alice", "kill Bob Carol", "money Carol");
		assertTrue(out.contains("on Bob of $1500.0 on "));
		assertTrue(out.contains("[money] Alice: 3500.0"));
		assertTrue(out.contains("[money] Carol: 1500.0"));
	}

	@Test
	public void sortMapByValuePutsHighestFirstAndKeepsEqualRewards() {
		HashMap<String, SimpleEntry<Integer, String>> unsorted = new HashMap<>();
		unsorted.put("a", new SimpleEntry<>(1000, "d"));
		unsorted.put("b", new SimpleEntry<>(3000, "d"));
		unsorted.put("c", new SimpleEntry<>(1000, "d"));
		TreeMap<String, SimpleEntry<Integer, String>> sorted = Bounties.sortMapByValue(unsorted);
		assertEquals("b", sorted.firstKey());
		// The tie between a and c at 1000 must keep both entries.
		assertEquals(3, sorted.size());
		assertEquals(1000, (int) sorted.get("c").getKey());
	}
}
