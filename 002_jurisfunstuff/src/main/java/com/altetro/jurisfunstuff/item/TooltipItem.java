/*
 * Shows a fixed count of translated tooltip lines keyed as description id + ".tooltip." + n, with
 * n counting from 1. The static describe lets other item classes, such as RideableArrowItem, reuse
 * it.
 */
package com.altetro.jurisfunstuff.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class TooltipItem extends Item {

    /**
     * Display this many lines of tooltips, taken in order from this
     * item's numbered tooltip keys in the lang file
     */
    private final int lines;
    
    public TooltipItem(Properties properties, int lines) {
        super(properties);
        this.lines = lines;
    }
    
    public static void describe(Item item, int lines, Consumer<Component> tooltip) {
        for (int i = 1; i <= lines; i++) {
            tooltip.accept(Component.translatable(item.getDescriptionId() + ".tooltip." + i));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        describe(this, lines, tooltip);
    }
}
