// Stand-in for Minecraft's EnumPushReaction: how a block reacts to a piston.
package net.minecraft.block.material;

public enum EnumPushReaction
{
	NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY;
}
