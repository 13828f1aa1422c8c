// Stand-in for Minecraft's ItemSpade: the diamond shovel's harvesting and speed.
package net.minecraft.item;

import java.util.HashSet;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class ItemSpade extends ItemTool
{
	public ItemSpade(Item.ToolMaterial material)
	{
		super(1.5F, -3.0F, material, new HashSet<Block>());
		setHarvestLevel("shovel", material.func_77996_d());
	}

	/** Snow needs a shovel. */
	@Override
	public boolean func_150897_b(IBlockState state)
	{
		return state.func_185904_a() == Material.field_151597_y || state.func_185904_a() == Material.field_151596_z;
	}
}
