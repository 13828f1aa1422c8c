// Stand-in for Minecraft's ITickable: only the members this mod calls.
package net.minecraft.util;

public interface ITickable
{
	/** Called once per game tick on a ticking tile entity. */
	void func_73660_a();
}
