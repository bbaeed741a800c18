/*
 * Adds the mod's items to three existing creative tabs when each tab's contents are built, and
 * holds a deferred register for creative tabs under the juris_fun_stuff namespace.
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
	/**
	 * Tabs added through this register exist only once the register has been registered with a mod
	 * event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "juris_fun_stuff");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event is raised once per tab, so each key comparison picks the single tab whose
		// block runs; within a block the items are passed in the order listed.
		if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			tabData.m_246326_(JurisFunStuffModItems.SKATEBOARD.get());
			tabData.m_246326_(JurisFunStuffModItems.POGO.get());
			tabData.m_246326_(JurisFunStuffModItems.RIDEABLE_ARROW.get());
			tabData.m_246326_(JurisFunStuffModItems.TENNIS_RACKET.get());
		}
		if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(JurisFunStuffModItems.UMBRELLA_HELMET.get());
			tabData.m_246326_(JurisFunStuffModItems.FLOATING_STAFF.get());
		}
		if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
			tabData.m_246326_(JurisFunStuffModItems.BLOOD_TRANSFORMATION_POTION.get());
		}
	}
}
