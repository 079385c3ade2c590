package me.privivan.api;

import me.privivan.Main;

import org.bukkit.entity.Player;

public class CooldownAPI {
    public static double getEnderpearlCooldown(Player player, long throwTime) {
        return Main.plugin.remainingEnderpearlCooldown(player, throwTime);
    }

    public static double getGoldenAppleCooldown(Player player, long throwTime) {
        return Main.plugin.remainingGoldenAppleCooldown(player, throwTime);
    }

    public static double getEnchantedAppleCooldown(Player player, long throwTime) {
        return Main.plugin.remainingEnchantedAppleCooldown(player, throwTime);
    }
}
