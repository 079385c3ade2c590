/*
 * Builds the chat strings the plugin shows by reading templates from the language config that the
 * plugin instance holds, then filling in placeholder tokens. The two death-message builders look
 * up both players by UUID. The GetMessage pair inject the configured prefix. The ReplaceWith trio
 * fill {stat} and {player} in a template the caller supplies, then translate '&' color codes.
 */
package me.privivan;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ChatMethods {

    /**
     * Set once in the constructor, and every server and config lookup below goes through it, so it
     * must not be null when a method runs.
     */
    Main plugin;

    public ChatMethods(Main instance) {
        plugin = instance;
    }

    /**
     * Both UUIDs must belong to online players, because Bukkit's getPlayer returns null otherwise
     * and getName would then throw. String.replace swaps every occurrence, so a template that
     * names {killer} twice gets both copies filled.
     */
    public String KillsDeathMessage(int playerKills, int killerKills, UUID playerUUID, UUID killerUUID, String itemName) {
        Player player = plugin.getServer().getPlayer(playerUUID);
        Player killer = plugin.getServer().getPlayer(killerUUID);
        String message = plugin.getLangConfig().getString("deathMessage");
        message = message.replace("{killed}", player.getName());
        message = message.replace("{killer}", killer.getName());
        message = message.replace("{killedStat}", String.valueOf(playerKills));
        message = message.replace("{killerStat}", String.valueOf(killerKills));
        message = message.replace("{item}", itemName);
        return message;
    }

    /**
     * Reads the same "deathMessage" template and fills the same tokens as KillsDeathMessage, so
     * the output differs only in the numbers the caller passes in.
     */
    public String DeathsDeathMessage(int playerDeaths, int killerDeaths, UUID playerUUID, UUID killerUUID, String itemName) {
        Player player = plugin.getServer().getPlayer(playerUUID);
        Player killer = plugin.getServer().getPlayer(killerUUID);
        String message = plugin.getLangConfig().getString("deathMessage");
        message = message.replace("{killed}", player.getName());
        message = message.replace("{killer}", killer.getName());
        message = message.replace("{killedStat}", String.valueOf(playerDeaths));
        message = message.replace("{killerStat}", String.valueOf(killerDeaths));
        message = message.replace("{item}", itemName);
        return message;
    }



    /**
     * Looks up the key passed as message and swaps {prefix} for the config's "prefix" value,
     * leaving '&' codes as written. Both keys need values: a missing one makes getString return
     * null, and the replace step then throws.
     */
    public String GetMessage(String message) {
        String messageFinal = plugin.getLangConfig().getString(message);
        messageFinal = messageFinal.replace("{prefix}", plugin.getLangConfig().getString("prefix"));
        return messageFinal;
    }

    /**
     * Color translation runs after the prefix is inserted, so codes inside the prefix are
     * converted too. For example, "{prefix}&cDone" with prefix "[X] " becomes "[X] §cDone".
     */
    public String GetTranslatedMessage(String message) {
        String messageFinal = plugin.getLangConfig().getString(message);
        messageFinal = messageFinal.replace("{prefix}", plugin.getLangConfig().getString("prefix"));
        messageFinal = ChatColor.translateAlternateColorCodes('&', messageFinal);
        return messageFinal;
    }

    /**
     * Example: "&c{player}&f[&7{stat}&f] &7drowned." with kills 4 and name "Ann" gives
     * "§cAnn§f[§74§f] §7drowned.". Tokens such as {mob} or {killer} are left untouched. '&' codes
     * inside the name are translated as well, since replacement comes first.
     */
    public String ReplaceWithKills(String message, int kills, String playerName) {
        String kill = "" + kills;
        message = message.replace("{stat}", kill);
        message = message.replace("{player}", playerName);
        String messageFinal = ChatColor.translateAlternateColorCodes('&', message);
        return messageFinal;
    }

    public String ReplaceWithDeaths(String message, int deaths, String playerName) {
        message = message.replace("{stat}", String.valueOf(deaths));
        message = message.replace("{player}", playerName);
        String messageFinal = ChatColor.translateAlternateColorCodes('&', message);
        return messageFinal;
    }

    /**
     * The count text comes from String.valueOf, so 0 prints as "0" and a negative count keeps its
     * minus sign.
     */
    public String ReplaceWithBans(String message, int bans, String playerName) {
        message = message.replace("{stat}", String.valueOf(bans));
        message = message.replace("{player}", playerName);
        String messageFinal = ChatColor.translateAlternateColorCodes('&', message);
        return messageFinal;
    }

}
