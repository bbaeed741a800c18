/*
 * Handles one use of the tennis racket. A player user gets m_41524_ with the used item and 30. On
 * a ServerLevel, a TennisRacketEntity is set up with entity passed to m_5602_, base damage 3,
 * knockback 0 and the crit flag. It is then placed ahead of the user, launched and added with
 * m_7967_.
 */
package com.altetro.jurisfunstuff.procedures;

import com.altetro.jurisfunstuff.AltetroAbstractArrow;
import com.altetro.jurisfunstuff.entity.TennisRacketEntity;
import com.altetro.jurisfunstuff.init.JurisFunStuffModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class TennisRacketRangedItemUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.m_36335_().m_41524_(itemstack.m_41720_(), 30);
		if (world instanceof ServerLevel _level) {
			AltetroAbstractArrow entityToSpawn = new TennisRacketEntity((EntityType<TennisRacketEntity>) JurisFunStuffModEntities.TENNIS_RACKET.get(), _level);
			entityToSpawn.m_5602_(entity);
			entityToSpawn.setBaseDamage(3);
			entityToSpawn.setKnockback(0);
			entityToSpawn.m_20225_(true);
			entityToSpawn.setCritArrow(true);

			// Example: a user at (10, 64, 10) whose m_20154_ parts are 0.6 and 0.8 spawns the
			// entity at (10.6, 65.25, 10.8).
			entityToSpawn.m_6034_(x + entity.m_20154_().f_82479_, y + 1.25, z + entity.m_20154_().f_82481_);
			// The launch arguments are fixed, so every use gets the same launch values; only the
			// spawn point follows m_20154_.
			entityToSpawn.m_6686_(0, 0.6, 0, 0.25f, 0);
			_level.m_7967_(entityToSpawn);
		}
	}
}
