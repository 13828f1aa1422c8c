// Stand-in for Minecraft's IStateMapper: the model location of each state of a block.
package net.minecraft.client.renderer.block.statemap;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public interface IStateMapper
{
	Map<IBlockState, ModelResourceLocation> func_178130_a(Block block);
}
