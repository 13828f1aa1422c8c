// Stand-in for Forge's FluidRegistry: the fluids registered by name.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public abstract class FluidRegistry
{
	private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();
	public static final Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow"));

	static
	{
		registerFluid(WATER);
	}

	/** False when a fluid of that name is already registered. */
	public static boolean registerFluid(Fluid fluid)
	{
		if (fluids.containsKey(fluid.getName())) return false;
		fluids.put(fluid.getName(), fluid);
		return true;
	}

	public static Fluid getFluid(String fluidName) { return fluids.get(fluidName); }
}
