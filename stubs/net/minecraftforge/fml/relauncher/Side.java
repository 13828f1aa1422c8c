// Stand-in for FML's Side: only the members this mod calls.
package net.minecraftforge.fml.relauncher;

public enum Side
{
	CLIENT, SERVER;

	public boolean isServer() { return this == SERVER; }

	public boolean isClient() { return this == CLIENT; }
}
