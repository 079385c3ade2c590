/*
 * Static entry points that map entity names to head owners and head names (and back), and build or
 * drop head items for entities and players. Each method passes its arguments unchanged to the
 * plugin's pro field and returns its result. It keeps no state of its own.
 */
package me.privivan.api;

import me.privivan.Main;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class HeadAPI {
    public static String getHeadOwnerFromEntity(String entityName) {
        return Main.plugin.pro.getHeadOwner(entityName);
    }

    public static String getHeadNameFromEntity(String entityName) {
        return Main.plugin.pro.getHeadName(entityName);
    }

    public static String getEntityNameFromHead(String headName) {
        return Main.plugin.pro.getEntityName(headName);
    }

    /**
     * Places the heads in the world at the location instead of returning them. The amount is
     * passed on without any check here.
     */
    public static void dropEntityHead(Location location, String entityName, int amount) {
        Main.plugin.pro.dropEntityHead(location, entityName, amount);
    }

    public static ItemStack getEntityHead(String entityName, int amount) {
        return Main.plugin.pro.getEntityHead(entityName, amount);
    }

    public static void dropPlayerHead(Location location, String playerName, int amount) {
        Main.plugin.pro.dropPlayerHead(location, playerName, amount);
    }

    public static ItemStack getPlayerHead(String playerName, int amount) {
        return Main.plugin.pro.getPlayerHead(playerName, amount);
    }

}
