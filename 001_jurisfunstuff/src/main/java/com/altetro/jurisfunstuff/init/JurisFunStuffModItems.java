/*
 * Declares the mod's items through a DeferredRegister bound to the item registry under the
 * juris_fun_stuff namespace. Each constant holds a supplier that builds its item only when the
 * register runs, so get() on a constant is usable only after item registration. REGISTRY has to be
 * attached to the mod event bus for any of these entries to exist; JurisFunStuffModTabs reads the
 * constants later.
 */
package com.altetro.jurisfunstuff.init;

import com.altetro.jurisfunstuff.item.PogoItem;
import com.altetro.jurisfunstuff.item.RideableArrowItem;
import com.altetro.jurisfunstuff.item.SkateboardItem;
import com.altetro.jurisfunstuff.item.TennisRacketItem;
import com.altetro.jurisfunstuff.item.UmbrellaItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JurisFunStuffModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "juris_fun_stuff");
	public static final RegistryObject<Item> TENNIS_RACKET = REGISTRY.register("tennis_racket", () -> new TennisRacketItem());
	public static final RegistryObject<Item> SKATEBOARD = REGISTRY.register("skateboard", () -> new SkateboardItem());
	public static final RegistryObject<Item> POGO = REGISTRY.register("pogo", () -> new PogoItem());
	public static final RegistryObject<Item> UMBRELLA_HELMET= REGISTRY.register("umbrella_helmet", () -> new UmbrellaItem.Helmet());

	public static final RegistryObject<Item> RIDEABLE_ARROW= REGISTRY.register("rideable_arrow", () -> new RideableArrowItem());
}
