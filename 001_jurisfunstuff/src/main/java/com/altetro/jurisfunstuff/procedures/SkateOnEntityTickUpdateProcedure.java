/*
 * Runs each tick for the skate entity. While m_20160_ holds, a player rider's skateboard item gets
 * m_41524_ with 20, a falling board is pushed along m_20154_ and downward, and a "friction"
 * counter toggles m_147244_. Without that condition, the entity is removed and particles spawn.
 */
package com.altetro.jurisfunstuff.procedures;

import com.altetro.jurisfunstuff.init.JurisFunStuffModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class SkateOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if(entity.m_20160_()){

			{
				Entity _ent = entity.m_146895_();
				if (_ent instanceof Player _player)
					_player.m_36335_().m_41524_(JurisFunStuffModItems.SKATEBOARD.get(), 20);
			}
			// Example: with m_20154_ f_82479_ of 1 and a velocity of (0.2, -0.3, 0), the velocity
			// becomes (0.225, -0.35, 0). The push applies only below -0.1.
			if(entity.m_20184_().m_7098_() < -0.1)
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_()+ (entity.m_20154_().f_82479_ * 0.025), entity.m_20184_().m_7098_()-0.05, entity.m_20184_().m_7094_()+ (entity.m_20154_().f_82481_ * 0.025)));
			if(entity.f_19862_ || entity.m_20096_()){
				// friction only applies on every 8th tick while touching ground or a wall
				entity.getPersistentData().m_128347_("friction", entity.getPersistentData().m_128459_("friction")+1);
				// Example: the counter runs 1 to 7 passing true, hits 8 passing false, then runs 9
				// to 15 true and 16 false.
				if(entity.getPersistentData().m_128459_("friction") % 8 == 0){
					((LivingEntity)entity).m_147244_(false);
				} else {
					((LivingEntity)entity).m_147244_(true);
				}
			}else {
				// Leaving both f_19862_ and m_20096_ zeroes the counter, so the eight-tick phase
				// starts over on the next contact.
				entity.getPersistentData().m_128347_("friction", 0);
				((LivingEntity)entity).m_147244_(true);
			}

		} else {
			if(!entity.m_9236_().m_5776_())
				entity.m_146870_();
			// The particle call needs world to be a ServerLevel. On any other level, only the
			// removal check above runs.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123759_, x, y+0.25, z, 20, 0.5, 0.5, 0.5, 0.5);
		}
 	}
}
