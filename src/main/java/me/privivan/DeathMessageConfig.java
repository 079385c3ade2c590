/*
 * Registers default values for the death-message settings in the main config and default message
 * lists in the language config, then writes both. The main config gets one boolean per death
 * category plus the allow_cross_world and hear_distance keys. The language config gets, per
 * category, a list of '&'-colored templates under "<category>.messages". Defaults only fill paths
 * that have no value, so lists a server owner has already edited stay as they are.
 */
package me.privivan;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Holds no state; the static method below is its only entry point.
 */
public class DeathMessageConfig {

    /**
     * Reaches both configurations through the plugin passed in. Calling it again re-registers the
     * same defaults and saves again without replacing values that are already set.
     */
    public static void initiateDeathMessageDefaults(Main plugin) {

        // Both references point at the plugin's live configuration objects, so the defaults added
        // below are visible to later reads through the plugin straight away.
        FileConfiguration config = plugin.getConfig();
        FileConfiguration lang = plugin.getLangConfig();

        // These are the only two deathMessages defaults that are not true, and hear_distance is
        // the only number among them.
        config.addDefault("deathMessages.allow_cross_world", false);
        config.addDefault("deathMessages.hear_distance", 50);

        // One flag per category, each defaulting to true, so a freshly written config lists every
        // category as enabled.
        config.addDefault("deathMessages.customEnabled", true);
        config.addDefault("deathMessages.cactusEnabled", true);
        config.addDefault("deathMessages.drowningEnabled", true);
        config.addDefault("deathMessages.fallEnabled", true);
        config.addDefault("deathMessages.fireEnabled", true);
        config.addDefault("deathMessages.lavaEnabled", true);
        config.addDefault("deathMessages.lightningEnabled", true);
        config.addDefault("deathMessages.mobEnabled", true);
        config.addDefault("deathMessages.poisonEnabled", true);
        config.addDefault("deathMessages.pvpEnabled", true);
        config.addDefault("deathMessages.starvationEnabled", true);
        config.addDefault("deathMessages.suffocationEnabled", true);
        config.addDefault("deathMessages.suicideEnabled", true);
        config.addDefault("deathMessages.tntEnabled", true);
        config.addDefault("deathMessages.voidEnabled", true);
        config.addDefault("deathMessages.defaultEnabled", true);

        // cactus
        List<String> cactus = new ArrayList<String>();
        // Each template shows the victim's name in red (&c) and the {stat} number in gray inside
        // white brackets, followed by gray (&7) text. These are the same tokens that the
        // ReplaceWith methods in ChatMethods fill.
        cactus.add("&c{player}&f[&7{stat}&f] &7died from a cactus. We know, that's lame.");
        cactus.add("&c{player}&f[&7{stat}&f] &7poked a cactus, but the cactus poked back.");
        // addDefault stores the whole list as the default for this path. The ArrayList is built
        // fresh on each call, so no list object is shared between runs.
        lang.addDefault("cactus.messages", cactus);
        //drowning
        List<String> drowning = new ArrayList<String>();
        drowning.add("&c{player}&f[&7{stat}&f] &7drowned.");
        drowning.add("&c{player}&f[&7{stat}&f] &7is swimming with the fishes.");
        drowning.add("&c{player}&f[&7{stat}&f] &7took a long walk off a short pier.");
        lang.addDefault("drowning.messages", drowning);
        //fall
        List<String> fall = new ArrayList<String>();
        fall.add("&c{player}&f[&7{stat}&f] &7fell to his ultimate demise.");
        fall.add("&c{player}&f[&7{stat}&f] &7hit the ground too hard.");
        fall.add("&c{player}&f[&7{stat}&f] &7perished from a brutal fall.");
        fall.add("&c{player}&f[&7{stat}&f] &7succumbed to gravity.");
        fall.add("&c{player}&f[&7{stat}&f] &7finally experienced terminal velocity.");
        fall.add("&c{player}&f[&7{stat}&f] &7went skydiving, forgot the parachute.");
        // The tokens can sit anywhere in the sentence, not only at the start, because filling is
        // plain text replacement.
        fall.add("&7We'll hold a moment of silence while we laugh at your falling death, &c{player}&f[&7{stat}&f].");
        fall.add("&7Attempting a high-wire stunt yet again, &c{player}&f[&7{stat}&f] &7slipped, and died.");
        fall.add("&7Somehow tree tops are immune to gravity. &c{player}&f[&7{stat}&f] &7is not.");
        fall.add("&7Nice going &c{player}&f[&7{stat}&f], &7you've fallen. You're in a group that includes sand, and gravel - the losers of three.");
        fall.add("&7We're here today to mourn the loss of &c{player}&f[&7{stat}&f]&7. He is survived by his Nyan Cat and Creeper statues.");
        fall.add("&7Like everything in life, &c{player}&f[&7{stat}&f] &7chose the most average, unexciting, unadventerous death - falling. Whoopie.");
        // {player} and {stat} each appear twice here. String.replace swaps every occurrence, so
        // both copies get the name and the number.
        fall.add("&7Oh man that was hard fall &c{player}&f[&7{stat}&f]&7! You ok? &c{player}&f[&7{stat}&f]&7? How many fingers dude? Um, dude? Oh sh...");
        fall.add("&c{player}&f[&7{stat}&f] &7had a whoopsie-daisy!");
        fall.add("&c{player}&f[&7{stat}&f] &7was testing gravity. Yup, still works.");
        fall.add("&7Although &c{player}&f[&7{stat}&f]'s &7body lies on the ground somewhere, the question stands. Will it blend?");
        lang.addDefault("fall.messages", fall);
        //fire
        List<String> fire = new ArrayList<String>();
        fire.add("&c{player}&f[&7{stat}&f] &7burned to death.");
        fire.add("&c{player}&f[&7{stat}&f] &7forgot how to stop, drop and roll.");
        fire.add("&c{player}&f[&7{stat}&f] &7spontaneiously combusted, or possibly walked into fire.");
        fire.add("&c{player}&f[&7{stat}&f] &7became a human torch. Not a very long-lasting one either.");
        fire.add("&7Not only did you burn up &c{player}&f[&7{stat}&f]&7, but you may have started a forest fire. Nice going.");
        fire.add("&7You are not a replacement for coal, &c{player}&f[&7{stat}&f]&7. I'm not sure that even death can teach you that lesson.");
        fire.add("&7Taking himself out of the gene pool for us, &c{player}&f[&7{stat}&f] &7burned to death. Good job!");
        lang.addDefault("fire.messages", fire);
        //lava
        List<String> lava = new ArrayList<String>();
        lava.add("&c{player}&f[&7{stat}&f] &7was killed by lava.");
        lava.add("&c{player}&f[&7{stat}&f] &7became obsidian.");
        lava.add("&c{player}&f[&7{stat}&f] &7took a bath in a lake of fire.");
        lava.add("&c{player}&f[&7{stat}&f] &7lost an entire inventory to lava. He died too, but man, loosing your stuff's a bummer!");
        lava.add("&7I told you not to dig straight down &c{player}&f[&7{stat}&f]&7. Now look what happened.");
        lava.add("&7Look &c{player}&f[&7{stat}&f]&7, I'm sorry I boiled you to death. I just wanted a friend. No one likes me. - Your Best Buddy, Lava.");
        // The escaped double quotes are part of the stored text and appear as literal quote marks
        // in chat.
        lava.add("&7Then &c{player}&f[&7{stat}&f] &7said \"Take my picture in front of this pit of boiling, killer lava.\"");
        lang.addDefault("lava.messages", lava);
        //lightning
        List<String> lightning = new ArrayList<String>();
        lightning.add("&c{player}&f[&7{stat}&f] &7was struck with a bolt of inspiration. Wait, nevermind. Lightning.");
        // Stored as a list even with one entry, which keeps every ".messages" path the same shape.
        lang.addDefault("lightning.messages", lightning);
        //mob
        List<String> mob = new ArrayList<String>();
        // Mob templates add a {mob} token for the creature's name, which the ReplaceWith methods
        // do not fill.
        mob.add("&c{player}&f[&7{stat}&f] &7was ravaged by &c{mob}&7.");
        mob.add("&c{player}&f[&7{stat}&f] &7died after encountering the fierce &c{mob}&7.");
        mob.add("&c{player}&f[&7{stat}&f] &7was killed by an angry &c{mob}&7.");
        mob.add("&7It was a horrible death for &c{player}&f[&7{stat}&f] &7- ravaged by a &c{mob}&7.");
        mob.add("&7Dinner time for &c{mob}&7. Cooked pork for the main course, &c{player}&f[&7{stat}&f] &7for dessert.");
        // Not every mob template uses {mob}; an entry like this reads completely with only
        // {player} and {stat} filled.
        mob.add("&c{player}&f[&7{stat}&f] &7went off into the woods alone and shall never return. Until respawn.");
        mob.add("&7While hunting, &c{player}&f[&7{stat}&f] &7was unaware that a &c{mob} &7was hunting him. Rest in pieces.");
        mob.add("&7We have unconfirmed reports that &c{player}&f[&7{stat}&f] &7was attacked by an &c{mob}.");
        mob.add("&7Look &c{player}&f[&7{stat}&f]&7, I'm sorry I killed you. I just wanted a friend. No one likes me. - Your Best Buddy, &c{mob}&7.");
        mob.add("&7Something killed &c{player}&f[&7{stat}&f]&7!");
        mob.add("&7Dear &c{player}&f[&7{stat}&f]&7, good luck finding your stuff. - &c{mob}&7.");
        mob.add("&c{player}&f[&7{stat}&f] &7was ravaged by &c{mob}&7.");
        lang.addDefault("mob.messages", mob);
        //zombie
        List<String> zombie = new ArrayList<String>();
        zombie.add("&7Having not seen the plethora of zombie movies, &c{player}&f[&7{stat}&f] &7was amazingly unaware of how to escape.");
        zombie.add("&7Poor &c{player}&f[&7{stat}&f] &7- that zombie only wanted a hug! That's why his arms were stretched out.");
        // The dotted path nests this list inside the mob section, so "mob" holds its own messages
        // list alongside the zombie and creeper subsections.
        lang.addDefault("mob.zombie.messages", zombie);
        //creeper
        List<String> creeper = new ArrayList<String>();
        creeper.add("&c{player}&f[&7{stat}&f] &7was creeper bombed.");
        creeper.add("&c{player}&f[&7{stat}&f] &7hugged a creeper.");
        creeper.add("&7Sorry you died &c{player}&f[&7{stat}&f]&7, a creeper's gonna creep!");
        creeper.add("&c{player}&f[&7{stat}&f] &7was testing a new creeper-proof suit. It didn't work.");
        creeper.add("&c{player}&f[&7{stat}&f] &7was not involved in any explosion, nor are we able to confirm the existence of the \"creeper\". Move along.");
        creeper.add("&7Due to the laws of physics, the sound of a creeper explosion only reached &c{player}&f[&7{stat}&f] &7after he died from it.");
        creeper.add("&7Hell hath no fury like a creeper scorned. We drink to thy untimely end, lord &c{player}&f[&7{stat}&f]&7.");
        creeper.add("&7I'm sorry &c{player}&f[&7{stat}&f]&7, that's the only birthday gift Creepers know how to give. ;(");
        lang.addDefault("mob.creeper.messages", creeper);
        //pvp
        List<String> pvp = new ArrayList<String>();
        // PvP templates add {killer}, {killerStat} and {item} on top of {player} and {stat},
        // giving the attacker's name, the attacker's number and the item name.
        pvp.add("&c{player}&f[&7{stat}&f] &7was just murdered by &c{killer}&f[&7{killerStat}&f]&7, using &a{item}&7.");
        pvp.add("&c{player}&f[&7{stat}&f] &7died, by &c{killer}&f[&7{killerStat}&f]'s &a{item}.");
        pvp.add("&c{killer}&f[&7{killerStat}&f] &7killed &c{player}&f[&7{stat}&f] &7wielding &a{item}");
        pvp.add("&7You think it was &c{killer}&f[&7{killerStat}&f] &7who killed &c{player}&f[&7{stat}&f]&7? Nope, Chuck Testa.");
        pvp.add("&7It was a bitter end for &c{player}&f[&7{stat}&f]&7, but &c{killer}&f[&7{killerStat}&f] &7won victoriously.");
        pvp.add("&7Embarrassingly, &c{player}&f[&7{stat}&f] &7died of fright before &c{killer}&f[&7{killerStat}&f] &7could even raise his weapon.");
        pvp.add("&c{killer}&f[&7{killerStat}&f] &7struck the mighty blow and ended &c{player}&f[&7{stat}&f]&7.");
        pvp.add("&c{player}&f[&7{stat}&f] &7never saw &c{killer}&f[&7{killerStat}&f] &7coming.");
        pvp.add("&c{killer}&f[&7{killerStat}&f] &7delivered the fatal blow on &c{player}&f[&7{stat}&f]&7.");
        pvp.add("&c{player}&f[&7{stat}&f]'s &7inventory now belongs to &c{killer}&f[&7{killerStat}&f]&7.");
        pvp.add("&c{killer}&f[&7{killerStat}&f] &7taught &c{player}&f[&7{stat}&f] &7the true meaning of PVP.");
        // Repeats all four name and number tokens, so each copy relies on replace covering every
        // occurrence.
        pvp.add("&7In the case of &c{player}&f[&7{stat}&f] &7v. &c{killer}&f[&7{killerStat}&f]&7, &c{player}&f[&7{stat}&f] &7is suing on charges of voluntary manslaughter. This judge finds &c{killer}&f[&7{killerStat}&f] &7guilty of BEING AWESOME!");
        pvp.add("&7What is this, like death number ten for &c{player}&f[&7{stat}&f]&7? Ask &c{killer}&f[&7{killerStat}&f]&7.");
        lang.addDefault("pvp.messages", pvp);
        //starvation
        List<String> starvation = new ArrayList<String>();
        starvation.add("&c{player}&f[&7{stat}&f] &7starved to death.");
        starvation.add("&c{player}&f[&7{stat}&f] &7starved to death. Because food is *so* hard to find.");
        lang.addDefault("starvation.messages", starvation);
        //suffocation
        List<String> suffocation = new ArrayList<String>();
        suffocation.add("&c{player}&f[&7{stat}&f] &7suffocated.");
        lang.addDefault("suffocation.messages", suffocation);
        //suicide
        List<String> suicide = new ArrayList<String>();
        suicide.add("&c{player}&f[&7{stat}&f] &7killed himself.");
        suicide.add("&c{player}&f[&7{stat}&f] &7ended it all. Goodbye cruel world!");
        lang.addDefault("suicide.messages", suicide);
        //tnt
        List<String> tnt = new ArrayList<String>();
        tnt.add("&c{player}&f[&7{stat}&f] &7blew up.");
        tnt.add("&c{player}&f[&7{stat}&f] &7was blown to tiny bits.");
        lang.addDefault("tnt.messages", tnt);
        //void
        List<String> thevoid = new ArrayList<String>();
        // Named thevoid because void is a Java keyword and cannot be a variable name; the config
        // path is still "void.messages".
        thevoid.add("&c{player}&f[&7{stat}&f] &7ceased to exist. Thanks void!");
        thevoid.add("&c{player}&f[&7{stat}&f] &7passed the event horizon.");
        lang.addDefault("void.messages", thevoid);
        //defaultmsg
        List<String> defaultmsg = new ArrayList<String>();
        // Templates for the default category name no cause of death and, like most lists, use only
        // {player} and {stat}.
        defaultmsg.add("&c{player}&f[&7{stat}&f] &7possibly died - we're looking into it.");
        defaultmsg.add("&7Nothing happened. &c{player}&f[&7{stat}&f] &7is totally ok. Why are you asking?");
        lang.addDefault("default.messages", defaultmsg);

        // With copyDefaults on, saving writes every default whose path has no value yet, while
        // values already in the file take precedence. It must be switched on before the save calls
        // below, or the new keys would not be written.
        lang.options().copyDefaults(true);

        // The same switch for the main config, whose defaults are the deathMessages keys
        // registered at the top.
        config.options().copyDefaults(true);

        // Nothing reaches disk until these calls, and both copyDefaults switches are already on
        // when they run. The main config is saved first, then the language config.
        plugin.saveConfig();
        plugin.saveLangConfig();
    }
}
