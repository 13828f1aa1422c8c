// Stand-in for Minecraft's ITooltipFlag: only the members this mod calls.
package net.minecraft.client.util;

public interface ITooltipFlag
{
	boolean func_194127_a();

	public static enum TooltipFlags implements ITooltipFlag
	{
		NORMAL, ADVANCED;

		@Override
		public boolean func_194127_a() { return this == ADVANCED; }
	}
}
