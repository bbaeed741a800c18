// Stand-in for Minecraft: the vanilla particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final SimpleParticleType POOF = new SimpleParticleType("poof");
	public static final SimpleParticleType CRIT = new SimpleParticleType("crit");
	public static final ParticleType<ColorParticleOption> ENTITY_EFFECT = new ParticleType<>("entity_effect");
}
