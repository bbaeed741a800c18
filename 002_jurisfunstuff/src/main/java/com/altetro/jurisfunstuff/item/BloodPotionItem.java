/*
 * Fills an empty blood potion when it hits a player, storing that player's UUID and name in the
 * stack's custom data. Whether the potion is filled is decided only by a non-empty stored name. A
 * filled potion can be drunk over USE_DURATION ticks. When the drink finishes on the server, it
 * plays a sound and particles, logs the change, calls the shared transform helper with the stored
 * target and the drinker's sneak state, and grants the transformation effect. Tooltips switch
 * between the empty and filled text.
 */
package com.altetro.jurisfunstuff.item;

import com.altetro.jurisfunstuff.JurisFunStuff;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class BloodPotionItem extends Item {

    public static final String UUID_KEY = "playeruuid";

    public static final String NAME_KEY = "playername";

    public static final int USE_DURATION = 40;

    /**
     * One particle per tick of drinking, 40 in all.
     */
    public static final int PARTICLES = USE_DURATION;
    
    public BloodPotionItem(Properties properties) {
        super(properties);
    }

    public static String target(ItemStack stack, String key) {
        // With no custom data, EMPTY is read instead, so a missing key yields "".
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        return tag.getStringOr(key, "");
    }

    private static void takeBlood(ItemStack stack, Player target) {
        CompoundTag tag = new CompoundTag();
        // Merging overwrites only these two keys and leaves any other custom data on the stack in
        // place.
        tag.putString(UUID_KEY, target.getStringUUID());
        tag.putString(NAME_KEY, target.getName().getString());
        CustomData.update(DataComponents.CUSTOM_DATA, stack, data -> data.merge(tag));
    }

    private static boolean filled(ItemStack stack) {
        // Only the name is checked; the UUID is not.
        return !target(stack, NAME_KEY).isEmpty();
    }

    private static void onHit(ItemStack stack, LivingEntity target) {
        if (!target.level().isClientSide()
        && target instanceof Player player
        && !filled(stack)) {
            // Only the first player hit fills the potion, and later hits never overwrite it. The
            // data is written server-side only.
            takeBlood(stack, player);
        }
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        super.hurtEnemy(stack, target, attacker);
        onHit(stack, target);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // FAIL on an empty potion means drinking never starts; CONSUME begins the drink animation.
        if (!filled(player.getItemInHand(hand))) {
            return InteractionResult.FAIL;
        }
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!filled(stack)) {
            // An empty stack is returned unchanged and is not shrunk.
            return stack;
        }
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, entity.blockPosition(), SoundEvents.EVOKER_CAST_SPELL, SoundSource.NEUTRAL, 0.5f, 0.75f);
            // Particles spread one block on each axis around a point one block above the feet,
            // with speed 0.2.
            serverLevel.sendParticles(JurisFunStuff.spell(), entity.getX(), entity.getY() + 1, entity.getZ(), PARTICLES, 1, 1, 1, 0.2);
            
            if (entity instanceof ServerPlayer player) {
                String name = target(stack, NAME_KEY);
                JurisFunStuff.LOGGER.info("Player {} transformed into {}", player.getName().getString(), name);
                // Passes the stored UUID string and name, plus whether the drinker is sneaking, as
                // the final flag.
                JurisFunStuff.transform(player, target(stack, UUID_KEY), name, player.isShiftKeyDown());
                // Amplifier 0, with ambient and visible both false.
                player.addEffect(new MobEffectInstance(JurisFunStuff.effect(JurisFunStuff.TRANSFORMATION), JurisFunStuff.TRANSFORMATION_TICKS, 0, false, false));
            }
        }
        // Runs on both sides and also for non-player drinkers, so any finished drink uses up one
        // potion.
        stack.shrink(1);
        return stack;
    }

    private void describe(ItemStack stack, Consumer<Component> tooltip) {
        // Keys are built from the description id, for example base + ".empty.1".
        String base = getDescriptionId();
        if (filled(stack)) {
            tooltip.accept(Component.translatable(base + ".effect").withStyle(ChatFormatting.BLUE));
            tooltip.accept(Component.translatable(base + ".target", target(stack, NAME_KEY)));
            tooltip.accept(Component.translatable(base + ".slim.1"));
            tooltip.accept(Component.translatable(base + ".slim.2"));
        } else {
            tooltip.accept(Component.translatable(base + ".empty.1"));
            tooltip.accept(Component.translatable(base + ".empty.2"));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        describe(stack, tooltip);
    }
}
