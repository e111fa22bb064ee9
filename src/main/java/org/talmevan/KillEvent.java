/*
 * Listens for two events. It cancels clicks in the bounty list inventory so its items stay in
 * place. When a wanted player is killed by another player, it broadcasts the collection, pays the
 * reward to the killer through the economy and removes the bounty from both the shared map and the
 * data file. The death handler runs at MONITOR priority.
 */
package org.talmevan;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;

public class KillEvent implements Listener {


	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
			if (e.getInventory().getName().equalsIgnoreCase(BountyPlayer.identifier_0_name)) {
				e.setCancelled(true);
			}
		}
	@EventHandler(priority=EventPriority.MONITOR)
	public void onKill(PlayerDeathEvent e) {
		if (e.getEntity() == null) {
			return;
		}
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		// Deaths with no player killer, such as falls or mobs, end here, because getKiller then
		// gives null.
		if (!(e.getEntity().getKiller() instanceof Player)) {
			return;
		}
		Player dead = e.getEntity();
		Player killer = dead.getKiller();
		// The snapshot is taken before the entry is removed, so the reward and date used below are
		// the stored ones.
		BountyPlayer bplayer = new BountyPlayer(dead);

		if  (!bplayer.isWanted()) {
			return;
		}
			if (bplayer.isWanted()) {
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Command.MSG(1,dead.getName(),killer.getName(), bplayer.getReward(),bplayer.getDate())));
				Main.economy.depositPlayer(killer.getName(), bplayer.getReward());
				Bounties.bounties.remove(dead.getName().toLowerCase());
                // Setting the path to null drops the player's section before the save.
                Main.getInstance().datac.set("bounty.players." + dead.getName().toLowerCase(),null);
				try {
					Main.getInstance().datac.save(Main.getInstance().datafile);
				} catch (IOException ex) {
				    ex.printStackTrace();
                }
			}
		}
}
