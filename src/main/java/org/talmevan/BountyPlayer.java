/*
 * Wraps an online or offline player with a copy of their bounty entry, read once from the shared
 * Bounties.bounties map under the lowercased name. Command builds one right after storing a bounty
 * so it can write price, date and wanted flag to the data file. KillEvent builds one for a dead
 * player to decide whether to pay out and how much.
 */
package org.talmevan;

import java.util.AbstractMap;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class BountyPlayer {
	/**
	 * Command passes this enum's LIST number to Bounties.openInventory, which compares it with
	 * Bounties.Inventories.LIST, so both must keep the same number.
	 */
	public static enum Inventories {
		LIST(0);


		private int identifier;

		Inventories(int i) {
			this.identifier = i;
		}

		public int getIndentifier() {
			return identifier;
		}
	}
	public static String identifier_0_name = "§6§l$$$$ §b§oBounties§6§l $$$$";

	private final boolean isWanted;
	private Player onlinePlayer;
	private OfflinePlayer offlinePlayer;
	private final int wantedPrice;
	private final String TIMESTAMP;
	private final AbstractMap.SimpleEntry<Integer,String> ENTRY;

	/**
	 * Only offlinePlayer is set here, so getPlayer returns null for an instance built this way.
	 */
	public BountyPlayer(OfflinePlayer p) {
		this.offlinePlayer = p;
		this.isWanted = Bounties.bounties.containsKey(offlinePlayer.getName().toLowerCase());
		this.ENTRY = Bounties.bounties.get(p.getName().toLowerCase());
        // isWanted and ENTRY come from two lookups of the same key; with no entry the date stays
        // null and the price 0.
        this.TIMESTAMP = isWanted ? ENTRY.getValue().toString() : null;
        this.wantedPrice = isWanted ? ENTRY.getKey() : 0;
	}
	/**
	 * Only onlinePlayer is set here, so getOfflinePlayer returns null for an instance built this
	 * way.
	 */
	public BountyPlayer(Player p) {
		this.onlinePlayer = p;
		this.isWanted = Bounties.bounties.containsKey(onlinePlayer.getName().toLowerCase());
		this.ENTRY = Bounties.bounties.get(p.getName().toLowerCase());
        this.TIMESTAMP = isWanted ? ENTRY.getValue().toString() : null;
        this.wantedPrice = isWanted ? ENTRY.getKey() : 0;
	}
	public String getDate() {
        return TIMESTAMP;
	}
	public OfflinePlayer getOfflinePlayer() {
		return this.offlinePlayer;
	}
	public Player getPlayer() {
		return this.onlinePlayer;
	}
	/**
	 * Widens the stored int price, so 5000 becomes 5000.0, and a player with no bounty gets 0.0.
	 */
	public Double getReward() {
		return (double) wantedPrice;
	}
	public boolean isWanted() {
		return this.isWanted;
	}

}
