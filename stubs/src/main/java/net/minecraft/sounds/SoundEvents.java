// Stand-in for Minecraft: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
	public static final SoundEvent EVOKER_CAST_SPELL = create("entity.evoker.cast_spell");
	/**
	 * Direct holders; Minecraft's are registered references.
	 */
	public static final Holder<SoundEvent> RESPAWN_ANCHOR_DEPLETE = Holder.direct(create("block.respawn_anchor.deplete"));
	public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = Holder.direct(create("item.armor.equip_leather"));

	private static SoundEvent create(String name) { return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name)); }
}
