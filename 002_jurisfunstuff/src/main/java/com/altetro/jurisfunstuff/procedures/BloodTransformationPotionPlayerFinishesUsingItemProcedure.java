/*
 * Plays the transformation effects and copies the potion's stored identity onto the entity that
 * finished drinking it. Sound and particles run for any entity. For a server player it logs the
 * change, sets smallArms from whether they are sneaking, applies the Transformation effect and
 * writes the stored UUID and name into the player-variables capability, syncing after each write.
 * m_41774_(1) is applied to the stack for every non-null entity.
 */
package com.altetro.jurisfunstuff.procedures;

import com.altetro.jurisfunstuff.JurisFunStuffMod;
import com.altetro.jurisfunstuff.init.JurisFunStuffModMobEffects;
import com.altetro.jurisfunstuff.network.JurisFunStuffModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class BloodTransformationPotionPlayerFinishesUsingItemProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		String uid = "";
		if (world instanceof Level _level) {
			// Server and client take separate sound calls, so the sound is issued once on
			// whichever side runs this.
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.NEUTRAL, 0.5f,
						0.75f);
			} else {
				_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.NEUTRAL, 0.5f, 0.75f, false);
			}
		}
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123770_, x, y + 1, z, 40, 1, 1, 1, 0.2);
		if (entity instanceof ServerPlayer) {
			JurisFunStuffMod.LOGGER.info("Player " + entity.m_5446_().getString() + " transformed into " + itemstack.m_41784_().m_128461_("playername"));
			// Sneaking at the moment the drink finishes selects the slim arm model, as the
			// tooltip's hint says; the value is read before the lambda so the capability gets that
			// moment's state.
			boolean duck = entity.m_6144_();
			entity.getCapability(JurisFunStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.smallArms = duck;
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(JurisFunStuffModMobEffects.TRANSFORMATION.get(), 12000, 0, false, false));
			// A potion that never hit a player carries empty strings here, and those are written
			// to the capability as they are; the renderer treats an empty value as no
			// transformation.
			String playerUuid = itemstack.m_41784_().m_128461_("playeruuid");
			entity.getCapability(JurisFunStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.transformation = playerUuid;
				capability.syncPlayerVariables(entity);
			});
			String playerName = itemstack.m_41784_().m_128461_("playername");
			entity.getCapability(JurisFunStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.transformation_name = playerName;
				capability.syncPlayerVariables(entity);
			});
		}
		itemstack.m_41774_(1);
	}
}
