package org.talmevan;

import java.text.DecimalFormat;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public final class Bounties {
    public static enum Inventories {
        LIST(0);


        private final int identifier;

        Inventories(int i) {
            this.identifier = i;
        }

        public int getIndentifier() {
            return identifier;
        }
    }
    /**
     * Keys are lowercase player names. Each value holds the reward (whole units) and the date text
     * from when the bounty was placed.
     */
    public static HashMap<String,AbstractMap.SimpleEntry<Integer,String>> bounties = new HashMap<>();

    public static void openInventory(int identifier, Player p) {
        if (identifier == Inventories.LIST.getIndentifier()) {

            // 54 slots is six rows, and bounties beyond them are left out. KillEvent cancels clicks
            // in any inventory with this title, so the title must stay identifier_0_name.
            Inventory list = Bukkit.createInventory(null, 54,BountyPlayer.identifier_0_name);
            Iterator<String> it = bounties.keySet().iterator();
            while (it.hasNext() && list.firstEmpty() != -1) {
                String playername = it.next();
                // Damage value 3 makes SKULL_ITEM a player head, so setOwner can show that
                // player's face.
                ItemStack skull = new ItemStack(Material.SKULL_ITEM,1,(short)3);
                SkullMeta sm = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
                sm.setOwner(playername);
                sm.setDisplayName(ChatColor.GRAY +playername.toUpperCase());
                sm.setLore(Arrays.asList("§e§l(*) §aReward §8: §6§l$" + format(bounties.get(playername).getKey()), "§e§l(*) §aDate §8: §5" + bounties.get(playername).getValue(), "" ));
                skull.setItemMeta(sm);
                list.setItem(list.firstEmpty(), skull);
            }
            p.openInventory(list);
        }
    }
    private static String format(Number number) {
        // For example, 1500 becomes "1,500.00" and 1234567 becomes "1,234,567.00".
        DecimalFormat df = new DecimalFormat("#,###.00");
        return df.format(number);
    }
    /**
     * Returns the bounties with the highest reward first. Equal rewards are ordered by name, so
     * bounties with the same reward all stay in the result.
     */
    public static TreeMap<String,AbstractMap.SimpleEntry<Integer,String>> sortMapByValue(HashMap<String,AbstractMap.SimpleEntry<Integer,String>> unsorted) {
        Comparator<String> comparator = new ValueComparator(unsorted);
        TreeMap<String,AbstractMap.SimpleEntry<Integer,String>> result = new TreeMap<>(comparator);
        result.putAll(unsorted);
        return result;
    }
}
