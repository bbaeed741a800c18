// Stand-in for Minecraft: a world of whole-cube blocks in a map, and its entities; sounds and particles are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
	private final boolean clientSide;
	private final Map<BlockPos, Block> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = RandomSource.create();
	private final DamageSources damageSources = new DamageSources();
	/** Sounds played and particles sent, in order. */
	public final List<Emission> emitted = new ArrayList<>();

	protected Level(boolean clientSide) { this.clientSide = clientSide; }

	public boolean isClientSide() { return clientSide; }

	public RandomSource getRandom() { return random; }

	public DamageSources damageSources() { return damageSources; }

	public Block getBlock(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR); }

	public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block); }

	public boolean isEmptyBlock(BlockPos pos) { return getBlock(pos) == Blocks.AIR; }

	/** The boxes of the solid blocks that touch the area. */
	public List<AABB> getBlockCollisions(AABB area) {
		List<AABB> boxes = new ArrayList<>();
		forBlocks(area, (pos, block) -> {
			if (block.solid()) boxes.add(new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1));
		});
		return boxes;
	}

	public boolean containsWater(AABB area) {
		boolean[] water = {false};
		forBlocks(area.inflate(-1e-3), (pos, block) -> water[0] |= block.water());
		return water[0];
	}

	private void forBlocks(AABB area, java.util.function.BiConsumer<BlockPos, Block> action) {
		for (int x = (int) Math.floor(area.minX - 1e-7); x <= (int) Math.floor(area.maxX + 1e-7); x++) {
			for (int y = (int) Math.floor(area.minY - 1e-7); y <= (int) Math.floor(area.maxY + 1e-7); y++) {
				for (int z = (int) Math.floor(area.minZ - 1e-7); z <= (int) Math.floor(area.maxZ + 1e-7); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					action.accept(pos, getBlock(pos));
				}
			}
		}
	}

	/** The first solid block the segment runs into, or null. */
	public BlockHitResult clip(Vec3 from, Vec3 to) {
		BlockHitResult nearest = null;
		for (AABB box : getBlockCollisions(new AABB(from.x, from.y, from.z, to.x, to.y, to.z))) {
			Vec3 hit = box.clip(from, to).orElse(null);
			if (hit != null && (nearest == null || hit.distanceTo(from) < nearest.getLocation().distanceTo(from))) {
				nearest = new BlockHitResult(hit, BlockPos.containing(box.minX, box.minY, box.minZ));
			}
		}
		return nearest;
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		return true;
	}

	/** On a client level: makes its copy of a server entity it now tracks. */
	public void track(Entity serverEntity) {}

	public List<Entity> getEntities() { return entities.stream().filter(Entity::isAlive).toList(); }

	public Entity getEntity(UUID uuid) {
		return entities.stream().filter(e -> e.isAlive() && e.getUUID().equals(uuid)).findFirst().orElse(null);
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only records the sound at the block centre, ignoring the excluded player, source, volume
		// and pitch, where Minecraft plays it to nearby players other than the excluded one.
		emitted.add(new Emission(sound, new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), 1));
	}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		emitted.add(new Emission(particle, new Vec3(x, y, z), 1));
	}

	/** A sound (a SoundEvent) or particles (a ParticleOptions, count of them) at a place. */
	public record Emission(Object what, Vec3 at, int count) {}
}
