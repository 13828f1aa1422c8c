// Stand-in for Minecraft's DataSerializer: only the members this mod calls.
package net.minecraft.network.datasync;

public interface DataSerializer<T>
{
	T func_192717_a(T value);
}
