// Stand-in for Minecraft: the vanilla items used here.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
	public static final Item AIR = register("air", Item::new);
	public static final Item STONE = register("stone", Item::new);
	public static final Item AMETHYST_SHARD = register("amethyst_shard", Item::new);
	/**
	 * Potions are plain items here, where Minecraft uses potion item classes that carry default
	 * potion contents.
	 */
	public static final Item POTION = register("potion", p -> new Item(p.stacksTo(1)));
	public static final Item SPLASH_POTION = register("splash_potion", p -> new Item(p.stacksTo(1)));
	public static final Item LINGERING_POTION = register("lingering_potion", p -> new Item(p.stacksTo(1)));
	public static final Item ARROW = register("arrow", ArrowItem::new);
	public static final Item BOW = register("bow", p -> new BowItem(p.stacksTo(1)));

	private static Item register(String name, Function<Item.Properties, Item> factory) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
	}
}
