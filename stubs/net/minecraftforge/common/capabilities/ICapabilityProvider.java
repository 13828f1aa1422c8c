// Stand-in for Forge's ICapabilityProvider: only the members this mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraft.util.EnumFacing;

public interface ICapabilityProvider
{
	boolean hasCapability(Capability<?> capability, EnumFacing facing);

	<T> T getCapability(Capability<T> capability, EnumFacing facing);
}
