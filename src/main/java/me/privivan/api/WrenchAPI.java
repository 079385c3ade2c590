/*
 * Exposes three wrench operations on a player, each forwarded unchanged to a method on
 * Main.plugin, with no state kept here.
 */
package me.privivan.api;

import me.privivan.Main;

import org.bukkit.entity.Player;

public class WrenchAPI {
    public static void GiveWrench(Player player, int amount) {
        Main.plugin.giveWrench(player, amount);
    }
    public static void AddWrench(Player player, int amount) {
        Main.plugin.addWrenches(player, amount);
    }
    public static int WrenchesLeft(Player player) {
        return Main.plugin.wrenchesLeft(player);
    }
}
