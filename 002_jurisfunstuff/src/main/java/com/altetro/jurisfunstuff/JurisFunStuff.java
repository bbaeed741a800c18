/*
 * Gathers the mod's shared content: register fills the static suppliers for two mob effects, three
 * entity types and seven items through a caller-supplied Registrar, and addToCreativeTabs must run
 * afterwards because it passes those suppliers on. Hooks then act on gameplay: the floating staff
 * toggles an endless floating effect on animals, the brewing helpers turn a mundane potion plus an
 * amethyst shard into the blood potion, and tickTransformation reverts a Transformable player's
 * disguise once the transformation effect ends. The remaining static helpers wrap particles,
 * sounds, cooldowns, spawning and ids for other classes.
 */
package com.altetro.jurisfunstuff;

import com.altetro.jurisfunstuff.effect.FloatingEffect;
import com.altetro.jurisfunstuff.effect.TransformationEffect;
import com.altetro.jurisfunstuff.entity.PogoStick;
import com.altetro.jurisfunstuff.entity.Skate;
import com.altetro.jurisfunstuff.entity.TennisBall;
import com.altetro.jurisfunstuff.item.BloodPotionItem;
import com.altetro.jurisfunstuff.item.RideItem;
import com.altetro.jurisfunstuff.item.RideableArrowItem;
import com.altetro.jurisfunstuff.item.TennisRacketItem;
import com.altetro.jurisfunstuff.item.TooltipItem;
import com.altetro.jurisfunstuff.item.UmbrellaHatItem;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.ItemLike;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared content of the mod, written against the vanilla API and the project's own
 * {@link Registrar}/{@link Transformable} abstractions. A {@link Registrar} is handed in through
 * {@link #register}.
 */
public class JurisFunStuff {
    /**
     * Named with the same namespace that id puts on every identifier.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("juris_fun_stuff");

    /**
     * 20 * 60 * 10 = 12000 ticks, which is ten minutes at the game's 20 ticks per second.
     */
    public static final int TRANSFORMATION_TICKS = 20 * 60 * 10;
    public static final int FLOATING_COLOR = 0x00FF00FF;
    public static final int TRANSFORMATION_COLOR = 0x00CC0000;
    /**
     * Particle count for each staff use in onInteractEntity.
     */
    public static final int STAFF_PARTICLES = 20;
    /**
     * Particle count for each burst sent by poof.
     */
    public static final int POOF_PARTICLES = 20;
    public static final int SPELL_COLOR = 0x26000000;

    /**
     * These suppliers stay null until register assigns them, so calling get() on one before that
     * throws a NullPointerException.
     */
    public static Supplier<MobEffect> FLOATING;
    public static Supplier<MobEffect> TRANSFORMATION;

    public static Supplier<EntityType<Skate>> SKATE;
    public static Supplier<EntityType<PogoStick>> POGO_STICK;
    public static Supplier<EntityType<TennisBall>> TENNIS_BALL;

    public static Supplier<Item> UMBRELLA_HAT;
    public static Supplier<Item> SKATEBOARD;
    public static Supplier<Item> POGO;
    public static Supplier<Item> RIDEABLE_ARROW;
    public static Supplier<Item> TENNIS_RACKET;
    public static Supplier<Item> FLOATING_STAFF;
    public static Supplier<Item> BLOOD_TRANSFORMATION_POTION;

    /**
     * Keeps each supplier returned by r in its static field. Effects and entity types are assigned
     * before the items because the skateboard and pogo factories read SKATE and POGO_STICK
     * whenever the registrar runs them.
     */
    public static void register(Registrar r) {
        FLOATING = r.register(Registries.MOB_EFFECT, "floating", key -> new FloatingEffect());
        TRANSFORMATION = r.register(Registries.MOB_EFFECT, "transformation", key -> new TransformationEffect());

        // Both mounts sync to clients every 3 ticks, while the tennis ball below syncs every tick.
        SKATE = entity(r, "skate", EntityType.Builder.<Skate>of(Skate::new, MobCategory.MISC)
                .sized(Skate.WIDTH, Skate.HEIGHT).fireImmune().passengerAttachments(Skate.RIDER_OFFSET)
                .clientTrackingRange(64).updateInterval(3));
        POGO_STICK = entity(r, "pogo_stick", EntityType.Builder.<PogoStick>of(PogoStick::new, MobCategory.MISC)
                .sized(0.6f, 0.75f).fireImmune().clientTrackingRange(64).updateInterval(3));
        TENNIS_BALL = entity(r, "projectile_tennis_racket_projectile", EntityType.Builder.<TennisBall>of(TennisBall::new, MobCategory.MISC)
                .sized(TennisBall.SIZE, TennisBall.SIZE).clientTrackingRange(64).updateInterval(1));

        // The umbrella hat's factory takes the key directly, so it bypasses the item helper and
        // builds its own properties.
        UMBRELLA_HAT = r.register(Registries.ITEM, "umbrella_helmet", UmbrellaHatItem::create);
        SKATEBOARD = item(r, "skateboard", p -> new RideItem(p.stacksTo(1), SKATE, false, 3));
        POGO = item(r, "pogo", p -> new RideItem(p.stacksTo(1), POGO_STICK, true, 2));
        RIDEABLE_ARROW = item(r, "rideable_arrow", p -> new RideableArrowItem(p.rarity(Rarity.UNCOMMON)));
        TENNIS_RACKET = item(r, "tennis_racket", p -> new TennisRacketItem(p.stacksTo(1)));
        FLOATING_STAFF = item(r, "floating_staff", p -> new TooltipItem(p.rarity(Rarity.EPIC), 1));
        BLOOD_TRANSFORMATION_POTION = item(r, "blood_transformation_potion", p -> new BloodPotionItem(p.stacksTo(1).rarity(Rarity.RARE)));
    }

    /**
     * Call only after register: each static field is read at call time, so an earlier call would
     * hand null suppliers to the consumer.
     */
    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> entries) {
        entries.accept(CreativeModeTabs.COMBAT, SKATEBOARD);
        entries.accept(CreativeModeTabs.COMBAT, POGO);
        entries.accept(CreativeModeTabs.COMBAT, RIDEABLE_ARROW);
        entries.accept(CreativeModeTabs.COMBAT, TENNIS_RACKET);

        entries.accept(CreativeModeTabs.TOOLS_AND_UTILITIES, UMBRELLA_HAT);
        entries.accept(CreativeModeTabs.TOOLS_AND_UTILITIES, FLOATING_STAFF);

        entries.accept(CreativeModeTabs.FOOD_AND_DRINKS, BLOOD_TRANSFORMATION_POTION);
    }

    /**
     * Right-clicking an animal with the floating staff toggles the floating effect on it. Returns
     * quietly for anything that isn't an animal clicked with the staff, and on the client.
     */
    public static void onInteractEntity(Player player, InteractionHand hand, Entity target) {
        // Both checks return silently, so only an animal clicked with the staff in that same hand
        // gets any further.
        if (!(target instanceof Animal animal) || !player.getItemInHand(hand).is(FLOATING_STAFF.get())) return;
        // Particles, sound and the effect change all happen on the server, which sends them on to
        // clients; a client-side call stops here.
        if (!(player.level() instanceof ServerLevel level)) return;
        player.swing(hand, player.getItemInHand(hand).getInteractAnimation(), true);

        BlockPos pos = animal.blockPosition();
        // STAFF_PARTICLES spell particles, spread 0.75 on each axis around a point half a block
        // above the animal's block position, with speed 0.1.
        level.sendParticles(spell(), pos.getX(), pos.getY() + 0.5, pos.getZ(), STAFF_PARTICLES,
                0.75, 0.75, 0.75, 0.1);
        level.playSound(null, pos, SoundEvents.EVOKER_CAST_SPELL, SoundSource.PLAYERS, 1.f, 1.f);

        // Toggle: an existing floating effect is removed; otherwise one is added with duration -1,
        // which the game treats as infinite, amplifier 0, ambient and with particles shown.
        if (animal.hasEffect(effect(FLOATING))) animal.removeEffect(effect(FLOATING));
        else animal.addEffect(new MobEffectInstance(effect(FLOATING), -1, 0, true, true));
    }

    /** True for any mundane potion (drinkable, splash or lingering), which may be brewed into a {@link BloodPotionItem}. */
    public static boolean isBrewingInput(ItemStack stack) {
        // Only the three potion item kinds qualify, and only when their contents are mundane; a
        // stack without a contents component falls back to PotionContents.EMPTY and so is
        // rejected.
        if (stack.is(Items.POTION) || stack.is(Items.SPLASH_POTION) || stack.is(Items.LINGERING_POTION)) {
            return stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)
                    .is(Potions.MUNDANE);
        }
        return false;
    }

    /** True for the ingredient that turns a mundane potion into a {@link BloodPotionItem}. */
    public static boolean isBrewingIngredient(ItemStack stack) {
        return stack.is(Items.AMETHYST_SHARD);
    }

    /** The result of brewing a mundane potion with an amethyst shard, or empty if the inputs don't match. */
    public static ItemStack brew(ItemStack base, ItemStack ingredient) {
        // For example, a mundane splash potion plus an amethyst shard gives one blood
        // transformation potion, whatever the base's kind; an awkward potion gives
        // ItemStack.EMPTY.
        if (isBrewingInput(base) && isBrewingIngredient(ingredient)) {
            return new ItemStack(BLOOD_TRANSFORMATION_POTION.get());
        }
        return ItemStack.EMPTY;
    }

    /** Disguises a player as another. */
    public static void transform(Player player, String id, String name, boolean smallArms) {
        ((Transformable) player).juris_fun_stuff$transform(id, name, smallArms);
    }

    /**
     * Once the transformation effect wears off, reverts the player's disguise and plays the
     * depletion sound.
     */
    public static void tickTransformation(Player player) {
        // The cast requires the player object to implement Transformable; otherwise it throws
        // ClassCastException.
        Transformable data = (Transformable) player;
        // An empty id means no disguise, and an active effect keeps the disguise, so the revert
        // runs on the first call after the effect is gone.
        if (data.juris_fun_stuff$transformationId().isEmpty()
                || player.hasEffect(effect(TRANSFORMATION))) return;

        // Clearing the id makes every later call return at the check above, so the sound plays
        // once per expiry.
        data.juris_fun_stuff$transform("", "", false);
        // A null player excludes no one, so everyone nearby hears it, including this player, at
        // volume 0.5 and pitch 0.9.
        player.level().playSound(null, player.blockPosition(),
                SoundEvents.RESPAWN_ANCHOR_DEPLETE.value(), SoundSource.PLAYERS, 0.5f, 0.9f);
    }

    /** The spell particle used by the floating staff. */
    public static ParticleOptions spell() {
        return ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, SPELL_COLOR);
    }

    /** Sends a burst of poof particles around the entity (server-side only). */
    public static void poof(Entity entity, double heightOffset, double speed) {
        // On a client level nothing is sent.
        if (entity.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.POOF,
                    entity.getX(), entity.getY() + heightOffset, entity.getZ(),
                    POOF_PARTICLES, 0.5, 0.5, 0.5, speed);
        }
    }

    public static void cooldown(Player player, Item item, int ticks) {
        // A fresh one-item stack just identifies the item to the cooldown tracker.
        player.getCooldowns().addCooldown(new ItemStack(item), ticks);
    }

    public static Entity summon(Supplier<? extends EntityType<?>> type, ServerLevel level, BlockPos pos) {
        // Spawns at pos with the mob-summoned reason and returns whatever EntityType.spawn
        // returns.
        return type.get().spawn(level, pos, EntitySpawnReason.MOB_SUMMONED);
    }

    /** Gives the entity slow falling without visible particles. */
    public static void slowFalling(LivingEntity entity, int ticks) {
        // Amplifier 0, with ambient and visible both false, so no particles or icon flag show.
        entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, ticks, 0, false, false));
    }

    /** Wraps one of this mod's mob-effect suppliers as a {@link Holder}. */
    public static Holder<MobEffect> effect(Supplier<MobEffect> effect) {
        // effect.get() must already yield the registered effect, so this only works once register
        // has run and the registrar has produced the value.
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect.get());
    }

    private static Supplier<Item> item(Registrar r, String name, Function<Item.Properties, Item> factory) {
        // Each item factory receives properties that already carry its registry key from
        // properties(key).
        return r.register(Registries.ITEM, name, key -> factory.apply(JurisFunStuff.properties(key)));
    }

    private static <T extends Entity> Supplier<EntityType<T>> entity(Registrar r, String name, EntityType.Builder<T> builder) {
        // The builder is only built when the registrar calls the factory with the entity's key.
        return r.register(Registries.ENTITY_TYPE, name, key -> builder.build(key));
    }

    /** An id in the mod's namespace. */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("juris_fun_stuff", path);
    }

    public static Item.Properties properties(ResourceKey<Item> key) {
        // Item properties carrying the item's own registry key, set before any other property
        // calls made by the factories.
        return new Item.Properties().setId(key);
    }
}
