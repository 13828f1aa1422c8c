// Stand-in for Minecraft's TileEntityFurnace: only the fuel lookups this mod and the core replacement call.
package net.minecraft.tileentity;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class TileEntityFurnace
{
	/** Burn ticks of one item of the stack: the game's own fuels (those the stand-in has), else the registered fuel handlers. */
	public static int func_145952_a(ItemStack stack)
	{
		if (stack.func_190926_b()) return 0;
		Item item = stack.func_77973_b();
		if (item == Items.field_151044_h) return 1600;
		if (item == Items.field_151129_at) return 20000;
		if (item == Items.field_151055_y) return 100;
		return GameRegistry.getFuelValue(stack);
	}

	public static boolean func_145954_b(ItemStack stack) { return func_145952_a(stack) > 0; }
}
