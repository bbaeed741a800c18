/*
 * A rare potion that records whose blood it holds and, when drunk, hands off to a procedure that
 * transforms the drinker. Hitting an entity with the stack calls a procedure that stores a
 * player's name and UUID in the stack's tag, and the tooltip lines change depending on whether a
 * name is stored. Right-clicking starts drinking only when TransformationConditionDrinkProcedure
 * accepts the stack, and finishing the drink runs
 * BloodTransformationPotionPlayerFinishesUsingItemProcedure.
 */
package com.altetro.jurisfunstuff.item;

import com.altetro.jurisfunstuff.procedures.BloodTransformationPotionLivingEntityIsHitWithItemProcedure;
import com.altetro.jurisfunstuff.procedures.BloodTransformationPotionPlayerFinishesUsingItemProcedure;
import com.altetro.jurisfunstuff.procedures.TransformationConditionDrinkProcedure;
import com.altetro.jurisfunstuff.procedures.TransformationTooltipProcedure;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class BloodTransformationPotionItem extends Item {
	public BloodTransformationPotionItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
	}

	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	public int m_8105_(ItemStack stack) {
		return 40;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The default result wraps the held stack and is replaced only when the condition accepts
		// it; only then is m_6672_ called for that hand, so drinking cannot start otherwise.
		InteractionResultHolder<ItemStack> ar = InteractionResultHolder.m_19100_(entity.m_21120_(hand));
		if (TransformationConditionDrinkProcedure.execute(entity.m_21120_(hand))) {
			ar = InteractionResultHolder.m_19090_(entity.m_21120_(hand));
			entity.m_6672_(hand);
		}
		return ar;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		Entity entity = itemstack.m_41609_();
		double x = entity != null ? entity.m_20185_() : 0.0;
		double y = entity != null ? entity.m_20186_() : 0.0;
		double z = entity != null ? entity.m_20189_() : 0.0;
        // A stack with an empty playername tag shows the two unfilled lines. Once a name is stored
        // it shows the blue Transformation (10:00) line, the procedure's text and the sneak hint,
        // which matches the smallArms choice made when the drink finishes.
        if (!itemstack.m_41784_().m_128461_("playername").equals("")) {
			list.add(Component.m_237113_("§9Transformation (10:00)"));
			list.add(Component.m_237113_(TransformationTooltipProcedure.execute(itemstack)));
			list.add(Component.m_237113_("Sneak while drinking to turn"));
			list.add(Component.m_237113_("into a Slim Player"));
		} else {
            list.add(Component.m_237113_(TransformationTooltipProcedure.execute(itemstack)));
            list.add(Component.m_237113_("and be able to turn into them"));
        }
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The superclass result is computed before the procedure runs and is returned unchanged;
		// the procedure gets the entity's current coordinates and the same stack object.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		BloodTransformationPotionPlayerFinishesUsingItemProcedure.execute(world, x, y, z, entity, itemstack);
		return retval;
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// The struck entity's own level is passed, so the procedure can check the side before it
		// writes to the tag.
		BloodTransformationPotionLivingEntityIsHitWithItemProcedure.execute(entity.m_9236_(), entity, itemstack);
		return retval;
	}
}
