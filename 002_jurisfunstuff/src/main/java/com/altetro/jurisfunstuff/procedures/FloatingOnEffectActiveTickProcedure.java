/*
 * Samples eight block positions below the entity, refreshes a short effect on it, and when any
 * sampled block is not air sets its vertical speed to a fixed 0.075 so it hovers over the ground
 * instead of falling.
 */
package com.altetro.jurisfunstuff.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class FloatingOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean Raytest = false;
		double xvalue = 0;
		double yvalue = 0;
		double zvalue = 0;
		Raytest = false;
		// look for any non-air block in the 2x2x2 area below the entity
		{
			double _dist = -0.5;
			xvalue = _dist;
		}
		// The offsets cover x and z in {-0.5, 0.5} and y in {-1, -2}, which gives 2x2x2 = 8
		// positions one to two blocks down; any non-air position sets Raytest, and the loops
		// always run to the end.
		for (int index0 = 0; index0 < (int) (2); index0++) {
			{
				double _dist = -0.5;
				zvalue = _dist;
			}
			for (int index1 = 0; index1 < (int) (2); index1++) {
				{
					double _dist = -1;
					yvalue = _dist;
				}
				for (int index2 = 0; index2 < (int) (2); index2++) {
					if (!(world.m_46859_(BlockPos.m_274561_(x + xvalue, y + yvalue, z + zvalue)))) {
						Raytest = true;
					}
					{
						double _dist = -1;
						yvalue = yvalue + _dist;
					}
				}
				{
					double _dist = 1;
					zvalue = zvalue + _dist;
				}
			}
			{
				double _dist = 1;
				xvalue = xvalue + _dist;
			}
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 25, 0, false, false));
		if (Raytest) {
			{
				Entity _ent = entity;
				double _amplitude = 0.075;
				double _xzMul = 1;
				// Horizontal motion is kept while vertical speed is replaced, not added to, so an
				// entity above ground keeps drifting up at 0.075 whatever its previous fall speed.
				_ent.m_20256_(new Vec3(_ent.m_20184_().f_82479_ * _xzMul, _amplitude, _ent.m_20184_().f_82481_ * _xzMul));
			}
		}
	}
}
