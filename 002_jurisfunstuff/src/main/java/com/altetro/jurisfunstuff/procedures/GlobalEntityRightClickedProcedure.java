/*
 * Lets a player toggle the floating effect on an animal by right-clicking it with the floating
 * staff. The handler forwards the interaction with the target as the entity and the player as the
 * source. It acts only when the target is an Animal and the item in the interacting hand is the
 * staff. It then swings that hand, spawns particles, plays a sound, and either removes the effect
 * if the animal has it or applies it with duration -1.
 */
package com.altetro.jurisfunstuff.procedures;

import com.altetro.jurisfunstuff.init.JurisFunStuffModItems;
import com.altetro.jurisfunstuff.init.JurisFunStuffModMobEffects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class GlobalEntityRightClickedProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// The coordinates are the integer components of event.getPos(), so particles and sound are
		// centred on that block position.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getTarget(), event.getEntity(), event.getHand());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, InteractionHand hand) {
		// sourceentity is cast to Player, so a non-player source throws ClassCastException, while
		// null passes the cast and is stopped by the null check.
		execute(null, world, x, y, z, entity, (Player) sourceentity, hand);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Player sourceentity, InteractionHand hand) {
		if (entity == null || sourceentity == null)
			return;
		if (entity instanceof Animal) {
			Item item = sourceentity.m_21205_().m_41720_();
			// Only the stack in the hand that raised the event is checked, so holding the staff in
			// the other hand does not trigger the effect for this event.
			if (hand == InteractionHand.OFF_HAND)
				item = sourceentity.m_21206_().m_41720_();
			if (item == JurisFunStuffModItems.FLOATING_STAFF.get()) {
				sourceentity.m_21011_(hand, true);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123770_, x, y + 0.5, z, 20, 0.75, 0.75, 0.75, 0.1);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// Works as a toggle: an animal that already has FLOATING loses it, otherwise it
				// gains it with duration -1, amplifier 0 and both flags true. Adding is limited to
				// the server side, but removal is not.
				if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(JurisFunStuffModMobEffects.FLOATING.get())) {
					(entity instanceof LivingEntity _entity ? _entity : null).m_21195_(JurisFunStuffModMobEffects.FLOATING.get());
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(JurisFunStuffModMobEffects.FLOATING.get(), -1, 0, true, true));
				}
			}
		}
	}
}
