// Stand-in for Minecraft (as Forge patches it): the brewing stand, which asks Forge's brewing registry for each bottle.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

public class BrewingStandBlockEntity {
	/** Brews the ingredient into the three bottles; returns whether anything was brewed. */
	public static boolean doBrew(ItemStack ingredient, ItemStack[] bottles) {
		if (!BrewingRecipeRegistry.isValidIngredient(ingredient)) return false;
		boolean brewed = false;
		for (int i = 0; i < bottles.length; i++) {
			ItemStack output = BrewingRecipeRegistry.getOutput(bottles[i], ingredient);
			if (!output.isEmpty()) {
				bottles[i] = output;
				brewed = true;
			}
		}
		if (brewed) ingredient.shrink(1);
		return brewed;
	}
}
