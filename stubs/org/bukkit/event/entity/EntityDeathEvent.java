// Stand-in for Bukkit 1.8's org.bukkit.event.entity.EntityDeathEvent: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent extends EntityEvent {
	public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops) {
		this(entity, drops, 0);
	}

	public EntityDeathEvent(LivingEntity what, List<ItemStack> drops, int droppedExp) {
		super(what);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}
}
