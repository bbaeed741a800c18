// Stand-in for Minecraft: a weapon that shoots ammo.
package net.minecraft.world.item;

public abstract class ProjectileWeaponItem extends Item {
	protected ProjectileWeaponItem(Properties properties) { super(properties); }
}
