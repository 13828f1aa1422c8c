// Stand-in for Minecraft's PlayerCapabilities: only the members this mod calls.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	public boolean field_75098_d;
	/** Takes no damage (creative); such a player can't eat. */
	public boolean field_75102_a;
	public boolean field_75101_c;
	public boolean field_75100_b;
}
