// Stand-in for Bukkit 1.8's org.bukkit.event.entity.EntityDeathEvent: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent extends EntityEvent {
	private final List<ItemStack> drops;
	private int dropExp;

	public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops) {
		this(entity, drops, 0);
	}

	public EntityDeathEvent(LivingEntity what, List<ItemStack> drops, int droppedExp) {
		super(what);
		this.drops = drops;
		this.dropExp = droppedExp;
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}

	public int getDroppedExp() {
		return dropExp;
	}

	public void setDroppedExp(int exp) {
		this.dropExp = exp;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}
}
