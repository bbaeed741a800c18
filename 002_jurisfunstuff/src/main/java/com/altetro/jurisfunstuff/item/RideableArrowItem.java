package com.altetro.jurisfunstuff.item;

import com.altetro.jurisfunstuff.JurisFunStuff;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

/**
 * Travel through the air by riding the arrow you shoot
 */
public class RideableArrowItem extends ArrowItem {
    
    public static final int TOOLTIP_LINES = 2;
    
    public static final int AIRBORNE_COOLDOWN = 5;
    
    /**
     * Ticks on the ground or in water after which the airborne
     * cooldown stops being applied
     */
    public static final int GROUND_DELAY = 10;
    
    /**
     * Number of ticks each player has spent on the ground or in water
     * since last shooting a rideable arrow, counted up to GROUND_DELAY
     */
    private static final Map<UUID, Integer> GROUND_TICKS = new HashMap<>();
    
    public RideableArrowItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Shoot a plain arrow and ride it
     */
    @Override
    public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon) {
        // A plain arrow is always created, so nothing is dropped from this item when the arrow is
        // picked up.
        Arrow arrow = new Arrow(level, shooter, new ItemStack(Items.ARROW), weapon);
        ride(shooter, arrow);
        return arrow;
    }

    /**
     * Start riding the arrow
     */
    private static void ride(LivingEntity shooter, Arrow arrow) {
        shooter.startRiding(arrow);
        if (!shooter.level().isClientSide()) {
            // Resets the ground count so the airborne cooldown starts again after every shot.
            GROUND_TICKS.put(shooter.getUUID(), 0);
        }
    }

    /**
     * While a player who shot a rideable arrow is airborne, held weapons
     * that would fire rideable arrows are kept on cooldown until the
     * player has been grounded for a while
     */
    private static void tickRider(Entity entity) {
        if (entity instanceof Player rider) {
            int grounded = GROUND_TICKS.getOrDefault(rider.getUUID(), 0);
            // Cooldown applies only while airborne out of water and before GROUND_DELAY grounded
            // ticks; grounded ticks need not be consecutive.
            if (!rider.onGround() && !rider.isInWater() && grounded < GROUND_DELAY) {
                for (ItemStack hand : List.of(rider.getMainHandItem(), rider.getOffhandItem())) {
                    // Checks which ammo each held weapon would use, so bows and crossbows are
                    // covered as well as this item.
                    if (rider.getProjectile(hand).getItem() instanceof RideableArrowItem) {
                        JurisFunStuff.cooldown(rider, hand.getItem(), AIRBORNE_COOLDOWN);
                    }
                }
            } else if (rider.onGround() || rider.isInWater()) {
                // The count stops at GROUND_DELAY, after which cooldowns stay off until the next
                // shot.
                if (grounded < GROUND_DELAY) {
                    GROUND_TICKS.put(rider.getUUID(), grounded + 1);
                }
            }
        }
    }
    
    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
        super.inventoryTick(stack, level, entity, slot);
        // Runs for every stack of this item, so several stacks in one inventory advance the count
        // several times per tick.
        tickRider(entity);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltip, flag);
        TooltipItem.describe(this, TOOLTIP_LINES, tooltip);
    }
}
