/*
 * Static helpers that pass a player and a throw or eat time to the shared plugin instance,
 * returning its remaining cooldown for ender pearls, golden apples or enchanted apples.
 */
package me.privivan.api;

import me.privivan.Main;

import org.bukkit.entity.Player;

public class CooldownAPI {
    /**
     * Each call reads the static Main.plugin field, so that field must be set before any call.
     */
    public static double getEnderpearlCooldown(Player player, long throwTime) {
        return Main.plugin.remainingEnderpearlCooldown(player, throwTime);
    }

    public static double getGoldenAppleCooldown(Player player, long eatTime) {
        return Main.plugin.remainingGoldenAppleCooldown(player, eatTime);
    }

    public static double getEnchantedAppleCooldown(Player player, long eatTime) {
        return Main.plugin.remainingEnchantedAppleCooldown(player, eatTime);
    }
}
