// Stand-in for Minecraft: the built-in registries, themselves kept in REGISTRY.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;

public final class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("root")));
	public static final Registry<MobEffect> MOB_EFFECT = registerSimple(Registries.MOB_EFFECT);
	public static final Registry<EntityType<?>> ENTITY_TYPE = registerSimple(Registries.ENTITY_TYPE);
	public static final Registry<Item> ITEM = registerSimple(Registries.ITEM);
	public static final Registry<Potion> POTION = registerSimple(Registries.POTION);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registerSimple(Registries.CREATIVE_MODE_TAB);

	/**
	 * Unlike Minecraft, the registry made here takes no bootstrap and has no frozen state, so
	 * values can be registered at any time.
	 */
	public static <T> Registry<T> registerSimple(ResourceKey<? extends Registry<T>> key) {
		Registry<T> registry = new Registry<>(key);
		Registry.register(REGISTRY, ResourceKey.create(REGISTRY.key(), key.location()), registry);
		return registry;
	}
}
