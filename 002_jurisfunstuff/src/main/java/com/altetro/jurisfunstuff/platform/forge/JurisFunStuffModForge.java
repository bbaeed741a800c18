/*
 * Forge entry point. The constructor lets the shared JurisFunStuff code queue its registrations
 * into a ForgeRegistrar and attaches them to the mod bus. It then connects creative tabs, entity
 * interaction, a brewing recipe and entity attributes to shared methods, passing each event's data
 * in as plain arguments. Client rendering setup runs only on the client.
 */
package com.altetro.jurisfunstuff.platform.forge;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.entity.PogoStick;
import com.altetro.jurisfunstuff.entity.Skate;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("juris_fun_stuff")
public class JurisFunStuffModForge
{
	public JurisFunStuffModForge()
	{
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

		ForgeRegistrar registrar = new ForgeRegistrar();
		// This must run before registrar.register(modBus), or new registries would never reach the
		// bus.
		JurisFunStuff.register(registrar);
		registrar.register(modBus);

		modBus.addListener(this::onCreativeTabs);
		// Entity interaction is a game event, so this listener goes on the global Forge bus, not
		// the mod bus.
		MinecraftForge.EVENT_BUS.addListener((PlayerInteractEvent.EntityInteract event) ->
				JurisFunStuff.onInteractEntity(event.getEntity(), event.getHand(), event.getTarget()));
		// One anonymous recipe delegates all three checks to shared code, so it covers every brew
		// JurisFunStuff recognises.
		BrewingRecipeRegistry.addRecipe(new IBrewingRecipe()
		{
			@Override
			public boolean isInput(ItemStack input)
			{
				return JurisFunStuff.isBrewingInput(input);
			}

			@Override
			public boolean isIngredient(ItemStack ingredient)
			{
				return JurisFunStuff.isBrewingIngredient(ingredient);
			}

			@Override
			public ItemStack getOutput(ItemStack input, ItemStack ingredient)
			{
				return JurisFunStuff.brew(input, ingredient);
			}
		});
		// Both entities need attribute sets built from their own createAttributes; the type is
		// resolved only when the event fires.
		modBus.addListener((EntityAttributeCreationEvent event) ->
				event.put(JurisFunStuff.SKATE.get(), Skate.createAttributes().build()));
		modBus.addListener((EntityAttributeCreationEvent event) ->
				event.put(JurisFunStuff.POGO_STICK.get(), PogoStick.createAttributes().build()));

		// This check keeps client renderer classes from loading on a dedicated server.
		if(FMLEnvironment.dist == Dist.CLIENT)
			JurisFunStuffModClientForge.init(modBus);
	}

	private void onCreativeTabs(BuildCreativeModeTabContentsEvent event)
	{
		JurisFunStuff.addToCreativeTabs((tab, item) ->
		{
			// addToCreativeTabs offers every (tab, item) pair, and an item is resolved and added
			// only when its tab matches the one being built.
			if(event.getTabKey() == tab)
				event.accept(item.get());
		});
	}
}
