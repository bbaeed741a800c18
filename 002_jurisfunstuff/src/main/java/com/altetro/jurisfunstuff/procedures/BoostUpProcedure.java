/*
 * One tick after it is called, turns an entity's horizontal speed into extra upward speed when the
 * block about 1.9 blocks ahead along its look direction is air, and logs that air check each time.
 * The coordinates are the ones captured at call time, while the look direction and motion are read
 * when the queued work runs.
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
		JurisFunStuffMod.queueServerWork(1, () -> {
			JurisFunStuffMod.LOGGER.info(world.m_46859_(BlockPos.m_274561_(x + (entity.m_20154_().f_82479_ * 1.9), y + 0.1, z + (entity.m_20154_().f_82481_ * 1.9))));
			// when the block ahead is air, add the horizontal speed as upward speed
			if ((world.m_46859_(BlockPos.m_274561_(x + (entity.m_20154_().f_82479_ * 1.9), y + 0.1, z + (entity.m_20154_().f_82481_ * 1.9))))) {
				{
					Entity _ent = entity;
					// Example: motion (0.6, 0.0, 0.8) gives a horizontal speed of 1.0, so vertical
					// speed goes from 0.0 to 1.0 while x and z stay unchanged.
					double _xzMul = Math.sqrt(_ent.m_20184_().f_82479_ * _ent.m_20184_().f_82479_ + _ent.m_20184_().f_82481_ * _ent.m_20184_().f_82481_);
					_ent.m_20256_(new Vec3(_ent.m_20184_().f_82479_, _ent.m_20184_().f_82480_ + _xzMul, _ent.m_20184_().f_82481_));
				}
			}
		});
	}
}
