/*
 * Runs from RideableArrowItem's inventory tick, and only when world.m_5776_() is false. While the
 * entity meets m_20096_ or m_20069_, the "delay" counter in its persistent data rises and sets
 * "grounded" once it reaches 10. Otherwise, for a player whose hand slots hold a
 * RideableArrowItem, it calls m_41524_ on m_36335_ with that item and 5.
 */
package com.altetro.jurisfunstuff.procedures;

import com.altetro.jurisfunstuff.item.RideableArrowItem;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class RideableArrowItemInInventoryTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if(!world.m_5776_()){
			// The outer test lets an entity that is already grounded in from anywhere, and the
			// inner test then returns early. An entity that meets neither m_20096_ nor m_20069_
			// therefore does nothing if grounded, and reaches the else branch only while grounded
			// is false.
			if (entity.m_20096_()  || entity.m_20069_() || entity.getPersistentData().m_128471_("grounded")){
				if(!(entity.m_20096_()) && !entity.m_20069_()){
					return;
				}
				// Example: after a shot resets delay to 0, ten counted ticks bring it to 10 and
				// grounded is set. The count keeps rising past 10. The procedure runs once per
				// inventory stack of this item, so two stacks add 2 per tick.
				entity.getPersistentData().m_128347_("delay", (entity.getPersistentData().m_128459_("delay") + 1));
				if(entity.getPersistentData().m_128459_("delay") >= 10){
					entity.getPersistentData().m_128379_("grounded",true);
				}
			}
			else {
				if(entity instanceof Player){
					// The stack from m_21205_ goes through m_6298_ and its item is tested. The
					// next block repeats this for m_21206_, so either slot can trigger the call.
					if ((((Player)entity).m_6298_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() instanceof RideableArrowItem) && (entity instanceof Player _player)) {
						_player.m_36335_().m_41524_(
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 5);
					}
					if ((((Player)entity).m_6298_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() instanceof RideableArrowItem) && (entity instanceof Player _player)) {
						_player.m_36335_().m_41524_(
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_(), 5);
					}
				}
			}
		}
	}
}
