/*
 * Checks item names and tooltips. Each mod item's tooltip is its name plus a fixed count of extra
 * lines, and no line shows the raw juris_fun_stuff key. The blood transformation potion's lines
 * change once its holder has attacked another player.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class TooltipTest {
    private final TestWorld world = new TestWorld("neoforge");

    private static List<Component> tooltip(ItemStack stack) {
        // Built with an empty context, no player and the normal flag rather than the advanced one,
        // so only the plain lines count.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
    }

    @Test
    void everyItemsNameAndTooltipLinesResolveToText() {
        Map<Item, Integer> lines = Map.of(JurisFunStuff.UMBRELLA_HAT.get(), 2, JurisFunStuff.SKATEBOARD.get(), 3, JurisFunStuff.POGO.get(), 2,
                JurisFunStuff.RIDEABLE_ARROW.get(), 2, JurisFunStuff.TENNIS_RACKET.get(), 0, JurisFunStuff.FLOATING_STAFF.get(), 1,
                JurisFunStuff.BLOOD_TRANSFORMATION_POTION.get(), 2);
        lines.forEach((item, count) -> {
            List<Component> tooltip = tooltip(new ItemStack(item));
            assertEquals(1 + count, tooltip.size(), item.toString());
            tooltip.forEach(line -> assertFalse(line.getString().contains("juris_fun_stuff"), line.getString()));
        });
        assertEquals("Ride away!", tooltip(new ItemStack(JurisFunStuff.RIDEABLE_ARROW.get())).get(1).getString());
    }

    @Test
    void bloodPotionShowsTheEmptyLinesUntilFilledFromAPlayer() {
        ServerPlayer a = world.player("A", 0.5, 0.5, JurisFunStuff.BLOOD_TRANSFORMATION_POTION.get());
        assertEquals("and be able to turn into them", tooltip(a.getMainHandItem()).get(2).getString());
        a.attack(world.player("B", 0.5, 1.5, null));
        List<Component> filled = tooltip(a.getMainHandItem());
        assertEquals("[Blood Transformation Potion, Transformation (10:00), Turns you into B, Sneak while drinking to turn, into a Slim Player]",
                filled.stream().map(Component::getString).toList().toString());
        assertEquals(ChatFormatting.BLUE, filled.get(1).getStyle().getColor());
    }
}
