/*
 * Starts the mod on the named loader, then lays a stone floor at y = 0 and offers the helpers the
 * loader tests share: spawning players and pigs, ticking, using the held item, counting emitted
 * sounds and particles, rendering an entity on a client view of the level, and finding the single
 * entity of a type. Each instance owns its level, so a test that builds a new TestWorld starts
 * from its own set of entities. assertStarted holds the startup checks that the fabric, forge and
 * neoforge start tests all run.
 */
package com.altetro.jurisfunstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import stubs.host.Loader;

/**
 * A stand-in server level with a stone floor (its top at y = 1), after the mod has started on a loader.
 */
public class TestWorld {
    public final ServerLevel level = new ServerLevel();

    public TestWorld(String loader) {
        Loader.start(loader);
        // The floor spans x -10..10 and z -10..40 inclusive, 21 by 51 blocks, so players and mobs
        // placed at y 1 stand on it.
        fill(-10, 0, -10, 10, 0, 40, Blocks.STONE);
    }

    public void fill(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        // Both corners are inclusive; a first coordinate larger than the second on any axis places
        // nothing.
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) level.setBlock(new BlockPos(x, y, z), block);
    }

    /** A player facing +Z on the floor at (x, z), holding the item, once it has landed. */
    public ServerPlayer player(String name, double x, double z, Item held) {
        // The UUID is name-based from the name's UTF-8 bytes, so the same name gives the same UUID
        // every time; BloodPotionTest relies on this to bring player A back after discarding it.
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        player.setPos(x, 1, z);
        if (held != null) player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        level.addFreshEntity(player);
        tick(2);
        return player;
    }

    public Pig pig(int x, int z) {
        return EntityType.PIG.spawn(level, new BlockPos(x, 1, z), EntitySpawnReason.MOB_SUMMONED);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    public InteractionResult use(ServerPlayer player) {
        return player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    /** How many of the sound, or of the particles of the type, were sent. */
    public int emitted(Object what) {
        // A matching emission is either equal to the argument, as for a sound event, or a particle
        // option of that type; their counts are summed, so emissions of 3 and 5 particles of one
        // type give 8.
        return level.emitted.stream().filter(e -> e.what().equals(what) || e.what() instanceof ParticleOptions p && p.getType() == what)
                .mapToInt(Level.Emission::count).sum();
    }

    /** The parts a client draws of the entity in the texture, one entry a model. */
    public List<String> drawn(Entity entity, Identifier texture) {
        // A new ClientLevel over the server level is built on each call, the entity is found there
        // by UUID, and only submissions with the given texture are kept, each reduced to its parts
        // string.
        return Minecraft.getInstance().getEntityRenderDispatcher().render(new ClientLevel(level).getEntity(entity.getUUID())).submitted().stream()
                .filter(submission -> texture.equals(submission.texture())).map(submission -> submission.parts()).toList();
    }

    public <T extends Entity> T only(Class<T> type) {
        // Throws AssertionError when two entities of the type exist and NoSuchElementException
        // when there is none.
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> { throw new AssertionError("more than one"); }).orElseThrow();
    }

    /** The start registered the mod's content and tab entries, the rides spawn, and the loader's interact hook reaches the staff. */
    public static void assertStarted(String loader) {
        TestWorld world = new TestWorld(loader);
        // Registry paths are compared as whole strings, so both the set of mod entries and their
        // order must match.
        assertEquals("[floating, transformation]", paths(BuiltInRegistries.MOB_EFFECT));
        assertEquals("[skate, pogo_stick, projectile_tennis_racket_projectile]", paths(BuiltInRegistries.ENTITY_TYPE));
        assertEquals("[umbrella_helmet, skateboard, pogo, rideable_arrow, tennis_racket, floating_staff, blood_transformation_potion]", paths(BuiltInRegistries.ITEM));
        assertEquals("[skateboard, pogo, rideable_arrow, tennis_racket]", tab(CreativeModeTabs.COMBAT));
        assertEquals("[umbrella_helmet, floating_staff]", tab(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals("[blood_transformation_potion]", tab(CreativeModeTabs.FOOD_AND_DRINKS));
        assertNotNull(JurisFunStuff.summon(JurisFunStuff.SKATE, world.level, BlockPos.containing(0, 1, 0)));
        assertNotNull(JurisFunStuff.summon(JurisFunStuff.POGO_STICK, world.level, BlockPos.containing(0, 1, 0)));
        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.FLOATING_STAFF.get());
        Pig pig = world.pig(0, 2);
        player.interactOn(pig, InteractionHand.MAIN_HAND);
        assertTrue(pig.hasEffect(JurisFunStuff.effect(JurisFunStuff.FLOATING)));
    }

    public static String paths(Registry<?> registry) {
        // Keeps only ids in the juris_fun_stuff namespace and prints their paths in list form,
        // such as [disguise].
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("juris_fun_stuff")).map(id -> id.getPath()).toList().toString();
    }

    private static String tab(ResourceKey<CreativeModeTab> key) {
        // Every display item of the tab is listed by path, so the expected strings also fix which
        // stacks the tab holds and in what order.
        return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key).getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList().toString();
    }
}
