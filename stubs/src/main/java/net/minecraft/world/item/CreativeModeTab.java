// Stand-in for Minecraft: a creative tab, whose contents the loader's hook fills.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final List<ItemStack> displayItems = new ArrayList<>();

	public List<ItemStack> getDisplayItems() { return displayItems; }

	public void buildContents(Consumer<Output> contents) {
		displayItems.clear();
		contents.accept(item -> displayItems.add(new ItemStack(item)));
	}

	public interface Output {
		void accept(ItemLike item);
	}
}
