/*
 * Removes a given non-null entity from its world, acting only on the server side.
 */
package com.altetro.jurisfunstuff.procedures;

import net.minecraft.world.entity.Entity;

public class TransformOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// On the client side the call does nothing.
		if (!entity.level().isClientSide())
			entity.discard();
	}
}
