// Stand-in for Minecraft: an arrow, the ammo of bows.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
	public ArrowItem(Properties properties) { super(properties); }

	public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon) {
		// Copies the whole count, where Minecraft copies one item.
		ItemStack pickup = ammo.copy();
		return new Arrow(level, shooter, pickup, weapon);
	}
}
