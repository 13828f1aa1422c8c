// Stand-in for Minecraft's DataSerializers: only the members this mod calls.
package net.minecraft.network.datasync;

public class DataSerializers
{
	public static final DataSerializer<Float> field_187193_c = new DataSerializer<Float>()
	{
		@Override
		public Float func_192717_a(Float value) { return value; }
	};
}
