// Stand-in for Minecraft: the client's level, holding copies of the entities of the server level it joined.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.RemotePlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	/**
	 * Unlike Minecraft, where the client level gets its entities from network packets, this stub
	 * registers itself on the given server level and copies that level's entities when built.
	 */
	public ClientLevel(ServerLevel server) {
		super(true);
		server.clients.add(this);
		server.getEntities().forEach(this::track);
	}

	@Override
	public void track(Entity entity) {
		Entity copy = entity instanceof Player player ? new RemotePlayer(this, player.getGameProfile()) : entity.getType().create(this, EntitySpawnReason.LOAD);
		if (copy == null) return;
		copy.setUUID(entity.getUUID());
		copy.setPos(entity.getX(), entity.getY(), entity.getZ());
		copy.setYRot(entity.getYRot());
		if (entity instanceof LivingEntity living && copy instanceof LivingEntity copied) {
			for (EquipmentSlot slot : EquipmentSlot.values()) copied.setItemSlot(slot, living.getItemBySlot(slot).copy());
		}
		addFreshEntity(copy);
		entity.syncAttachmentsTo(copy);
	}
}
