// Stand-in for Minecraft's MoverType: only the members this mod calls.
package net.minecraft.entity;

public enum MoverType
{
	SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER;
}
