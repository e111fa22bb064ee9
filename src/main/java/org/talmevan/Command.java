/*
 * Handles /bounty: with no arguments it prints help, adding the clear line only for holders of
 * Permissions.ADMIN. 'add' places or raises a bounty on an online player, 'list' opens the bounty
 * inventory, and 'clear' wipes every bounty for admins. Bounties live in the shared
 * Bounties.bounties map, keyed by lowercased name, and are copied into Main's data file under
 * bounty.players.<name> with price, date and wanted. Returning false for arguments that match no
 * branch lets Bukkit show the command's usage text.
 */
package org.talmevan;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Date;
import java.util.TreeMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {
    /**
     * Picks the placed text when i is 0 and the collected text for any other i, then fills the
     * braced placeholders; the value goes through String.valueOf, so 5000.0 prints as $5000.0.
     */
    public static String MSG(int i, String bounted, String bountier, Double value, String date) {
        if (i == 0) {
            return ("&e&l(*) &6&l{bountier} &ahas placed a bounty on &6&l{bounted} of &6&l${value} &aon &6&l{date}".replace("{bounted}", bounted).replace("{bountier}", bountier).replace("{value}", String.valueOf(value)).replace("{date}",date));
        } else {
            return("&e&l(*) &6&l{bountier} &ahas collected &6&l{bounted}'s&a bounty of &6&l${value} &awhich was set on &6&l{date}".replace("{bounted}", bounted).replace("{bountier}", bountier).replace("{value}", String.valueOf(value)).replace("{date}",date));
        }
    }
		public boolean onCommand(CommandSender Sender, org.bukkit.command.Command command, String label, String[] args) {
			// Both empty-argument cases are handled first, so every later branch can read args[0]
			// safely.
			if ((args.length == 0) && (!Sender.hasPermission(Permissions.ADMIN))) {
				Sender.sendMessage("");
				Sender.sendMessage("§b§nBounties Help");
				Sender.sendMessage("§a/bounty add (player) (amount) - Adds a Bounty to the player");
				Sender.sendMessage("§d/bounty list - Shows current bountys");
				Sender.sendMessage("");
			} else if ((args.length == 0) && (Sender.hasPermission(Permissions.ADMIN))) {
				Sender.sendMessage("");
				Sender.sendMessage("§bBounties Help");
				Sender.sendMessage("§a/bounty add (player) (amount) - Adds a Bounty to the player");
				Sender.sendMessage("§d/bounty list - Shows current bountys");
				Sender.sendMessage("§c/bounty clear - Clears all Bounties");
				Sender.sendMessage("");
			} else if ((args[0].equalsIgnoreCase("add")) && (args.length == 1)) {
				Sender.sendMessage("§cIncorrect Arguments! You need Player and Bounty Value");
			} else if ((args[0].equalsIgnoreCase("add")) && (args[1] != null) && (args.length == 2)) {
				Sender.sendMessage("§cIncorrect Arguments! You need Bounty Values");
			} else if ((args[0].equalsIgnoreCase("add")) && (args[1] != null) && (args[2] != null)
					&& (args.length == 3)) {
				// Any exception here, including a non-numeric amount from parseDouble, is only
				// printed to the console, and the command still returns true.
				try {
					Double bounty = Double.parseDouble(args[2]);
                    // Fractions are rounded down before any check or charge, so 2500.75 becomes
                    // 2500.0.
                    bounty = Math.floor(bounty);
					if (Bukkit.getPlayer(args[1]) != null) {
						// The lookup may match a part of the name, so the player's whole name is used.
						args[1] = Bukkit.getPlayer(args[1]).getName();
						if (!args[1].equalsIgnoreCase(Sender.getName())) {
							// The balance is compared with the full amount even when only the
							// raise will be charged; if either test fails, the else branch reports
							// each failed test separately.
							if ((Main.economy.getBalance(Sender.getName()) >= bounty) && (bounty >= 1000)) {
								// Accepted amounts run from 1000 up to just under 1,000,000,000,
								// which keeps the later intValue conversion inside int range.
								if (bounty >= 1000000000) {
									Sender.sendMessage("§cToo high!");
								} else if (bounty < 1000000000) {
								    // An existing bounty is replaced only by a strictly higher
								    // amount. The new amount overwrites the old one instead of
								    // adding to it, and the placer pays only the raise.
								    if (Bounties.bounties.containsKey(args[1].toLowerCase())) {
								        if (bounty  <= Bounties.bounties.get(args[1].toLowerCase()).getKey()) {
                                            Sender.sendMessage("§c" + args[1] + " already has a bounty!");
                                            return true;
                                        }
                                    }
                                    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', MSG(0, args[1], Sender.getName(), bounty, new Date().toString())));
									// Must run before the put on the next line, which would
									// otherwise make the difference zero. Example: an existing
									// 5000 raised to 8000 withdraws 3000, and with no existing
									// bounty the full amount is withdrawn.
									Main.economy.withdrawPlayer(Sender.getName(), Bounties.bounties.containsKey(args[1].toLowerCase()) ? bounty - Bounties.bounties.get(args[1].toLowerCase()).getKey() : bounty);
									Bounties.bounties.put(args[1].toLowerCase(), new AbstractMap.SimpleEntry<>(bounty.intValue(),new Date().toString()));
									// Built after the put, so the snapshot carries the new price
									// and date.
									BountyPlayer bplayer = new BountyPlayer(Bukkit.getPlayer(args[1]));
									// createSection replaces any earlier section at this path, so
									// a raised bounty keeps only the newest values.
									ConfigurationSection cs =  Main.getInstance().datac.createSection("bounty.players."+ args[1].toLowerCase());
									cs.set("price", bplayer.getReward());
									cs.set("date" , bplayer.getDate());
									cs.set("wanted", bplayer.isWanted());
									System.out.println(cs);
									System.out.println(cs.getInt("price"));
									System.out.println(cs.getString("date"));
									System.out.println(cs.getBoolean("wanted"));
									// An IOException from save falls into the catch above after
									// the map and balance have already changed.
									Main.getInstance().datac.save(Main.getInstance().datafile);
								}
							} else {
								if (Main.economy.getBalance(Sender.getName()) < bounty) {
									Sender.sendMessage("§cCannot afford that bounty!");
								}
								if (bounty < 1000) {
									Sender.sendMessage("§cMin Bounty Value is 1000");
								}
							}
						} else {
							Sender.sendMessage("§cCannot bounty yourself!");
						}
					} else {
						Sender.sendMessage("§cPlayer not online!");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if ((args.length == 1) && (args[0].equalsIgnoreCase("list"))) {
                // Only emptiness is checked here; openInventory reads Bounties.bounties directly.
                TreeMap<String,AbstractMap.SimpleEntry<Integer,String>> topbounties = Bounties.sortMapByValue(Bounties.bounties);
				if (topbounties.isEmpty()) {
					Sender.sendMessage("§cNo Current Bounties!");
				} else if (Sender instanceof Player) {
					Player player = (Player) Sender;
					Bounties.openInventory(BountyPlayer.Inventories.LIST.getIndentifier(), player);
				} else {
					Sender.sendMessage("Only players can do this command sorry");
                }
			} else if ((args.length == 1) && (args[0].equalsIgnoreCase("clear")) && Sender.hasPermission(Permissions.ADMIN)) {
				if (Bounties.bounties.isEmpty()) {
					Sender.sendMessage("§cNo Bounties!");
				} else if (!Bounties.bounties.isEmpty()) {
					Bounties.bounties.clear();
					// The config drops the whole bounty tree, and the file is deleted and
					// recreated empty. datac is not saved here, so the next save writes whatever
					// the config then holds.
					Main.getInstance().datac.set("bounty", null);
					Main.getInstance().datafile.delete();
					try {
						Main.getInstance().datafile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					Sender.sendMessage("§cCleared!");
				}
			} else {
				return false;
			}
			return true;
	}
}
