// Stand-in for Minecraft's PlayerCapabilities: only the members this mod calls.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	public boolean field_75098_d;
	public boolean field_75101_c;
	public boolean field_75100_b;
}
