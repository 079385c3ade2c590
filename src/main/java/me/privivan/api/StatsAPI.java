/*
 * Static facade over per-player kill, death and ban counts. Each count has a getter, a setter and
 * an adder. Each call goes straight to the matching Main.plugin method, so no checking of players
 * or amounts happens in this class.
 */
package me.privivan.api;

import me.privivan.Main;

import org.bukkit.entity.Player;

public class StatsAPI {

    public static int getKills(Player player) {
        return Main.plugin.getKills(player);
    }

    public static void setKills(Player player, int amount) {
        Main.plugin.setKills(player, amount);
    }

    /**
     * A negative or zero amount is forwarded as given and is not rejected at this layer.
     */
    public static void addKills(Player player, int amount) {
        Main.plugin.addKills(player, amount);
    }

    public static int getDeaths(Player player) {
        return Main.plugin.getDeaths(player);
    }

    public static void setDeaths(Player player, int amount) {
        Main.plugin.setDeaths(player, amount);
    }

    public static void addDeaths(Player player, int amount) {
        Main.plugin.addDeaths(player, amount);
    }

    public static int getBans(Player player) {
        return Main.plugin.getBans(player);
    }

    public static void setBans(Player player, int amount) {
        Main.plugin.setBans(player, amount);
    }

    public static void addBans(Player player, int amount) {
        Main.plugin.addBans(player, amount);
    }
}
