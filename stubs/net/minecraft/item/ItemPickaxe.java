// Stand-in for Minecraft's ItemPickaxe: the diamond pickaxe's harvesting and speed.
package net.minecraft.item;

import java.util.HashSet;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class ItemPickaxe extends ItemTool
{
	public ItemPickaxe(Item.ToolMaterial material)
	{
		super(1.0F, -2.8F, material, new HashSet<Block>());
		setHarvestLevel("pickaxe", material.func_77996_d());
	}

	/** Rock and metal need a pickaxe; a block that names a harvest level needs at least that level. */
	@Override
	public boolean func_150897_b(IBlockState state)
	{
		Material material = state.func_185904_a();
		// Minecraft also names blocks such as obsidian and ores with their tool levels; here the
		// block's getHarvestLevel decides.
		if (!(material == Material.field_151576_e || material == Material.field_151573_f || material == Material.field_151574_g)) return false;
		return state.func_177230_c().getHarvestLevel(state) <= field_77862_b.func_77996_d();
	}

	@Override
	public float func_150893_a(ItemStack stack, IBlockState state)
	{
		Material material = state.func_185904_a();
		return material != Material.field_151573_f && material != Material.field_151574_g && material != Material.field_151576_e ? super.func_150893_a(stack, state) : field_77864_a;
	}
}
