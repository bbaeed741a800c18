// Stand-in for Minecraft: the bow. Use draws it; release shoots the ammo the player would use, with power from
// the draw time, and uses up one.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
	public static final int MAX_DRAW_DURATION = 20;

	public BowItem(Properties properties) { super(properties); }

	public static float getPowerForTime(int ticks) {
		float draw = ticks / (float) MAX_DRAW_DURATION;
		return Math.min((draw * draw + draw * 2) / 3, 1);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Fails with no ammo even in creative mode, where Minecraft lets a creative player draw
		// anyway.
		if (player.getProjectile(player.getItemInHand(hand)).isEmpty()) return InteractionResult.FAIL;
		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.BOW; }

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		// Minecraft also plays a shot sound, makes full-power arrows critical and applies
		// enchantments; none of these happen here.
		if (!(entity instanceof Player player)) return false;
		ItemStack ammo = player.getProjectile(stack);
		float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
		if (ammo.isEmpty() || power < 0.1f) return false;
		if (!level.isClientSide()) {
			AbstractArrow arrow = ((ArrowItem) ammo.getItem()).createArrow(level, ammo, player, stack);
			arrow.shootFromRotation(player, player.getXRot(), player.getYRot(), 0, power * 3, 1);
			level.addFreshEntity(arrow);
		}
		if (!player.isCreative()) ammo.shrink(1);
		return true;
	}
}
