package me.privivan;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

/* Reads what killed a player from his last damage cause, for the death messages.
 */
public class DeathUtils {

	/* Gets the name of the death cause, as config deathMessages.<cause>Enabled and lang <cause>.messages name it.
	 * Returns literals: the death message listener compares them with ==.
	 */
	public static String getCauseNiceName(Player p) {
		EntityDamageEvent damage = p.getLastDamageCause();
		if (damage == null) {
			return "default";
		}
		Entity damager = getDamager(p);
		if (damager instanceof Player || isPlayersWolf(damager)) {
			return "pvp";
		}
		if (damager instanceof LivingEntity) {
			return "mob"; // Creeper blasts included
		}
		switch (damage.getCause()) {
		case BLOCK_EXPLOSION:
			return "tnt";
		case ENTITY_EXPLOSION:
			return damager != null && damager.getType() == EntityType.PRIMED_TNT ? "tnt" : "default";
		case CONTACT:
			return "cactus";
		case DROWNING:
			return "drowning";
		case FALL:
			return "fall";
		case FIRE:
		case FIRE_TICK:
			return "fire";
		case LAVA:
			return "lava";
		case LIGHTNING:
			return "lightning";
		case POISON:
			return "poison";
		case STARVATION:
			return "starvation";
		case SUFFOCATION:
			return "suffocation";
		case SUICIDE:
			return "suicide";
		case VOID:
			return "void";
		case CUSTOM:
			return "custom";
		default:
			return "default";
		}
	}

	/* Gets the killer's name: the player's name, "pvpwolf" for a player's tamed wolf, the mob's name
	 * (as lang mob.<name>.messages has it) or "" when nothing attacked.
	 */
	public static String getAttackerName(Player p) {
		Entity damager = getDamager(p);
		if (damager instanceof Player) {
			return ((Player) damager).getName();
		}
		if (isPlayersWolf(damager)) {
			return "pvpwolf";
		}
		if (damager instanceof LivingEntity) {
			return Main.plugin.getCreatureName(damager.getType().getTypeId());
		}
		return "";
	}

	// Gets the name of the owner of the wolf that dealt the last damage
	public static String getTameWolfOwner(PlayerDeathEvent e) {
		return ((Wolf) getDamager(e.getEntity())).getOwner().getName();
	}

	// The entity that dealt the player's last damage, or null
	private static Entity getDamager(Player p) {
		EntityDamageEvent damage = p.getLastDamageCause();
		if (damage instanceof EntityDamageByEntityEvent) {
			return ((EntityDamageByEntityEvent) damage).getDamager();
		}
		return null;
	}

	private static boolean isPlayersWolf(Entity entity) {
		return entity instanceof Wolf && ((Wolf) entity).isTamed() && ((Wolf) entity).getOwner() instanceof Player;
	}
}
