/*
 * Stamps a potion stack with the UUID and display name of the player it hits, only on the server
 * and only while the stored name is empty, so the first player hit fixes the stack's target and
 * later hits leave it as it is.
 */
package com.altetro.jurisfunstuff.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class BloodTransformationPotionLivingEntityIsHitWithItemProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(world.m_5776_())) {
			if ((entity instanceof Player) && itemstack.m_41784_().m_128461_("playername").equals("")) {
				itemstack.m_41784_().m_128359_("playeruuid", entity.m_20149_());
				itemstack.m_41784_().m_128359_("playername", entity.m_5446_().getString());
			}
		}
	}
}
