/*
 * Adds the mod's items to two existing creative tabs when the tab-contents event fires on the mod
 * bus. Four items go to the tab keyed f_256797_, and the umbrella helmet goes to the tab keyed
 * f_256869_.
 */
package com.altetro.jurisfunstuff.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JurisFunStuffModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "juris_fun_stuff");
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event is posted once per tab being built, so each group is added only on the call
		// whose key matches.
		if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			// get() is resolved here, at tab build time, which comes after item registration has
			// filled the RegistryObjects from JurisFunStuffModItems.
			tabData.m_246326_(JurisFunStuffModItems.TENNIS_RACKET.get());
			tabData.m_246326_(JurisFunStuffModItems.SKATEBOARD.get());
			tabData.m_246326_(JurisFunStuffModItems.POGO.get());
			tabData.m_246326_(JurisFunStuffModItems.RIDEABLE_ARROW.get());

		}
		if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(JurisFunStuffModItems.UMBRELLA_HELMET.get());
		}
	}
}
