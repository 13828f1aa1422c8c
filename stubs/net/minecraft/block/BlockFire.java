// Stand-in for Minecraft's BlockFire: only the members this mod calls; fire lets light and sight through.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockFire extends Block
{
	/**
	 * Nothing here ticks, so this fire never spreads or burns out, unlike Minecraft's fire.
	 */
	public BlockFire()
	{
		super(Material.field_151581_o);
	}

	@Override
	public boolean func_149662_c(IBlockState state) { return false; }
}
