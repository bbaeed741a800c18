// Stand-in for Minecraft: the server's level, which ticks its entities and their passengers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	/** The client levels that track this level's entities. */
	public final List<Level> clients = new ArrayList<>();

	public ServerLevel() { super(false); }

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only records the emission, ignoring spread and speed; Minecraft sends packets to nearby
		// players and returns how many got them.
		emitted.add(new Emission(particle, new Vec3(x, y, z), count));
		return count;
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		super.addFreshEntity(entity);
		for (Level client : clients) client.track(entity);
		return true;
	}

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved() && !entity.isPassenger()) {
				entity.tick();
				tickPassengers(entity);
			}
		}
		entities.removeIf(Entity::isRemoved);
	}

	private void tickPassengers(Entity vehicle) {
		for (Entity passenger : List.copyOf(vehicle.getPassengers())) {
			if (!passenger.isRemoved() && passenger.getVehicle() == vehicle) {
				passenger.rideTick();
				tickPassengers(passenger);
			}
		}
	}
}
