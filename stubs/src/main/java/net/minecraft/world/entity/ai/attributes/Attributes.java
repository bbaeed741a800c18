// Stand-in for Minecraft: the vanilla attributes used here.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
	public static final Holder<Attribute> MAX_HEALTH = create("max_health", 20);
	public static final Holder<Attribute> MOVEMENT_SPEED = create("movement_speed", 0.7);
	public static final Holder<Attribute> STEP_HEIGHT = create("step_height", 0.6);
	public static final Holder<Attribute> ARMOR = create("armor", 0);
	public static final Holder<Attribute> ARMOR_TOUGHNESS = create("armor_toughness", 0);
	public static final Holder<Attribute> ATTACK_DAMAGE = create("attack_damage", 2);

	/**
	 * These holders are direct and not registered, unlike Minecraft's, which are registry
	 * references.
	 */
	private static Holder<Attribute> create(String name, double defaultValue) { return Holder.direct(new Attribute("attribute.name." + name, defaultValue)); }
}
