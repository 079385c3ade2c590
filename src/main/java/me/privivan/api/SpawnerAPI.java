/*
 * Static facade for the entity ID stored in a spawner block or spawner item, for new spawner items
 * and for mob names. Each call reads Main.plugin when it runs, so that field must be set first.
 */
package me.privivan.api;

import me.privivan.Main;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class SpawnerAPI {

    public static short getSpawnerEntityID(Block block) {
        return Main.plugin.getSpawnerEntityID(block);
    }

    public static void setSpawnerEntityID(Block block, short entityID) {
        Main.plugin.setSpawnerEntityID(block, entityID);
    }

    /**
     * Reads the ID carried by an item, not by a placed block.
     */
    public static short getStoredEntityID(ItemStack item) {
        return Main.plugin.getStoredSpawnerItemEntityID(item);
    }

    public static boolean isRecognisedMob(String mobName) {
        return Main.plugin.isRecognizedMob(mobName);
    }

    public static ItemStack newSpawnerItem(short entityID) {
        return Main.plugin.newSpawnerItem(entityID);
    }

    public static String getMobName(short entityID) {
        return Main.plugin.getCreatureName(entityID);
    }
}
