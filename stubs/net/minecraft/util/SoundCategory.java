// Stand-in for Minecraft's SoundCategory: the sound channels.
package net.minecraft.util;

public enum SoundCategory
{
	BLOCKS, PLAYERS, NEUTRAL;
}
