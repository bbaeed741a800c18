package com.altetro.jurisfunstuff.effect;

import com.altetro.jurisfunstuff.JurisFunStuff;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marks a player who has been transformed by a blood potion.
 */
public class TransformationEffect extends MobEffect {
    
    public TransformationEffect() {
        // Only a marker, so it has no tick behaviour of its own.
        super(MobEffectCategory.BENEFICIAL, JurisFunStuff.TRANSFORMATION_COLOR);
    }
}
