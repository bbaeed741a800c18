/*
 * Queues work through JurisFunStuffMod.queueServerWork with a delay of 1. The work checks m_46859_
 * at a point 1.9 times the f_82479_ and f_82481_ parts of m_20154_ away from x and z, at y + 0.1.
 * When that check is true, it raises the entity's vertical velocity by its horizontal speed.
 */
package com.altetro.jurisfunstuff.procedures;

import com.altetro.jurisfunstuff.JurisFunStuffMod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class BoostUpProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The coordinates are captured now, but m_20154_ and m_20184_ are read when the task runs,
		// so they reflect the entity one delay later.
		JurisFunStuffMod.queueServerWork(1, () -> {
			                  		JurisFunStuffMod.LOGGER.info(world.m_46859_(BlockPos.m_274561_(x + entity.m_20154_().f_82479_ *1.9, y + 0.1, z + entity.m_20154_().f_82481_ *1.9)));

			if(world.m_46859_(BlockPos.m_274561_(x + entity.m_20154_().f_82479_*1.9, y + 0.1, z + entity.m_20154_().f_82481_*1.9))){
				double xVel = entity.m_20184_().m_7096_();
				double zVel = entity.m_20184_().m_7094_();
				// Example: xVel 0.3 and zVel 0.4 give a speed of 0.5, so the middle velocity
				// component v becomes v + 0.5.
				double speed = Math.sqrt(xVel*xVel + zVel*zVel);
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_()+speed, entity.m_20184_().m_7094_()));
			}
		});

	}
}
