/*
 * Defines a wearable umbrella hat: a single-stack head-slot item whose armor material gives 1
 * defense, plays the leather equip sound and draws the umbrella equipment asset. On each server
 * tick that the stack sits in its owner's head slot, inventoryTick calls shelter to slow the fall
 * of the wearer and of a living mount. TooltipItem supplies its two tooltip lines.
 */
package com.altetro.jurisfunstuff.item;

import com.altetro.jurisfunstuff.JurisFunStuff;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

public class UmbrellaHatItem extends Item {
    public static final String NAME = "umbrella";
    public static final int DEFENSE = 1;
    public static final int ENCHANTABILITY = 0;
    /**
     * Passed to JurisFunStuff.slowFalling on every tick the hat is worn, so the duration is sent
     * again each tick rather than applied once.
     */
    public static final int SLOW_FALLING_TICKS = 5;
    public static final int TOOLTIP_LINES = 2;
    public static final String TEXTURE = "textures/entities/entityumbrella.png";

    /**
     * Used by both MATERIAL and the Equippable component in create, so the armor layer drawn on
     * the head comes from the mod's umbrella equipment asset.
     */
    public static final ResourceKey<EquipmentAsset> ASSET =
            ResourceKey.create(EquipmentAssets.ROOT_ID, JurisFunStuff.id(NAME));
    /**
     * Every armor type gets the same defense of 1, but create reads only the helmet attributes;
     * there is no toughness or knockback resistance, and repairs use whatever items the
     * repairs_umbrella tag lists.
     */
    public static final ArmorMaterial MATERIAL =
            new ArmorMaterial(
                    ENCHANTABILITY,
                    Map.of(
                            ArmorType.BOOTS, DEFENSE,
                            ArmorType.LEGGINGS, DEFENSE,
                            ArmorType.CHESTPLATE, DEFENSE,
                            ArmorType.HELMET, DEFENSE,
                            ArmorType.BODY, DEFENSE),
                    0,
                    SoundEvents.ARMOR_EQUIP_LEATHER,
                    0F,
                    0F,
                    TagKey.create(Registries.ITEM, JurisFunStuff.id("repairs_umbrella")),
                    ASSET);

    public UmbrellaHatItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Gives the item a stack size of 1, MATERIAL's helmet attributes (1 armor point while on the
     * head) and an equippable component bound to the head slot.
     */
    public static Item create(ResourceKey<Item> id) {
        return new UmbrellaHatItem(
                JurisFunStuff.properties(id)
                        .stacksTo(1)
                        .attributes(MATERIAL.createAttributes(ArmorType.HELMET))
                        .component(
                                DataComponents.EQUIPPABLE,
                                Equippable.builder(ArmorType.HELMET.getSlot())
                                        .setEquipSound(MATERIAL.equipSound())
                                        .setAsset(MATERIAL.assetId())
                                        .build()));
    }

    // Slows the wearer's fall, and that of the living entity it rides.
    private static void shelter(Entity wearer) {
        if (wearer instanceof LivingEntity living) {
            JurisFunStuff.slowFalling(living, SLOW_FALLING_TICKS);
            // Only the direct vehicle is checked: on a horse both rider and horse are slowed,
            // while a boat is not a LivingEntity and gets nothing.
            if (living.getVehicle() instanceof LivingEntity vehicle) {
                JurisFunStuff.slowFalling(vehicle, SLOW_FALLING_TICKS);
            }
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {
        super.inventoryTick(stack, level, owner, slot);
        // The slot is HEAD only while the hat is worn, so a hat carried in the inventory or in a
        // hand has no effect.
        if (slot == EquipmentSlot.HEAD) {
            shelter(owner);
        }
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> builder,
            TooltipFlag flag) {
        // Stack, context and flag are ignored, so every umbrella stack shows the same two lines.
        TooltipItem.describe(this, TOOLTIP_LINES, builder);
    }
}
