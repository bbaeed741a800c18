/*
 * Defines an arrow item whose created Arrow is handed to the shooter through m_20329_, while the
 * persistent-data keys "delay" and "grounded" are reset at the same moment. Every inventory tick
 * passes the level and holder to RideableArrowItemInInventoryTickProcedure, which counts "delay"
 * up and sets "grounded". The tooltip adds two fixed lines.
 */
package com.altetro.jurisfunstuff.item;

import com.altetro.jurisfunstuff.procedures.RideableArrowItemInInventoryTickProcedure;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RideableArrowItem extends ArrowItem {
	public RideableArrowItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON));
	}

	public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
		Arrow arrow = new Arrow(level, shooter);
		arrow.m_36878_(stack);

		shooter.m_20329_(arrow);
		// The keys are written only when m_5776_ is false, matching the tick procedure, which
		// checks m_5776_ the same way before it reads or writes them.
		if(!shooter.m_9236_().m_5776_()){
			// Resetting delay to 0 and grounded to false restarts the count, so grounded becomes
			// true again only after the tick procedure has counted delay up to 10.
			shooter.getPersistentData().m_128347_("delay",0);
			shooter.getPersistentData().m_128379_("grounded",false);
		}

		return arrow;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// super runs first. Only the level and entity are passed on, so the procedure works from
		// the entity and its hand slots, not from this stack or slot.
		RideableArrowItemInInventoryTickProcedure.execute(world, entity);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);

		list.add(Component.m_237113_("Ride away!"));
		list.add(Component.m_237113_("Only works while on the ground!"));
	}
}
