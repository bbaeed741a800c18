// Stand-in for Forge: the brewing recipes that the brewing stand asks.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class BrewingRecipeRegistry {
	private static final List<IBrewingRecipe> RECIPES = new ArrayList<>();

	public static boolean addRecipe(IBrewingRecipe recipe) { return RECIPES.add(recipe); }

	/** The first non-empty output a recipe gives for the bottle and ingredient, or empty. */
	public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		if (input.isEmpty() || ingredient.isEmpty()) return ItemStack.EMPTY;
		for (IBrewingRecipe recipe : RECIPES) {
			ItemStack output = recipe.getOutput(input, ingredient);
			if (!output.isEmpty()) return output;
		}
		return ItemStack.EMPTY;
	}

	public static boolean isValidIngredient(ItemStack stack) { return RECIPES.stream().anyMatch(r -> r.isIngredient(stack)); }
}
