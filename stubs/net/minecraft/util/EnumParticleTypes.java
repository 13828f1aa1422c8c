// Stand-in for Minecraft's EnumParticleTypes: only the particle kinds this mod spawns.
package net.minecraft.util;

public enum EnumParticleTypes
{
	PORTAL, ENCHANTMENT_TABLE, WATER_SPLASH;
}
