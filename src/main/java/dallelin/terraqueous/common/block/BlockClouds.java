/*
 * A plain cloud block whose state combines a cloud type with a kickable flag, packed into metadata
 * as the type ID plus 8 when kickable. Drops keep only the type, and light opacity depends on the
 * type.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.BlockCloudBase;
import dallelin.terraqueous.api.cloud.CloudAPI;

public class BlockClouds extends BlockCloudBase
{
	public BlockClouds()
	{
		super(CloudAPI.materialCloud);
		this.func_149647_a(Values.tabTerraqueous);
		this.func_149672_a(CloudAPI.soundTypeCloud);
		this.func_149711_c(0.7F);
		this.func_149752_b(0.5F);
		this.setHarvestLevel("shovel", 0);
	}

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this,CloudAPI.VARIANT,CloudAPI.KICKABLE); }

	@Override
	public IBlockState func_176203_a(int metadata)
	{
		// For example, metadata 11 gives the type with ID 3, kickable, since 11 % 8 = 3 and 11 >
		// 7.
		return this
		.func_176223_P()
		.func_177226_a(CloudAPI.VARIANT, CloudAPI.CloudType.byID(metadata % 8))
		.func_177226_a(CloudAPI.KICKABLE, metadata > 7);
	}

	@Override
	public int func_176201_c(IBlockState state) { return CloudAPI.getCloudType(state).getID() + (CloudAPI.getKickable(state) ? 8 : 0); }

	/**
	 * Strips the kickable bit so both forms drop the same item.
	 */
	@Override
	public int func_180651_a(IBlockState state) { return this.func_176201_c(state) % 8; }

	@Override
	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// A state belonging to another block is treated as fully opaque.
		if (state.func_177230_c() != this) return 255;
		CloudAPI.CloudType type = CloudAPI.getCloudType(state);
		// LIGHT gives 63, DENSE gives 127, and every other type gives 191.
		return type == CloudAPI.CloudType.LIGHT ? 63 : (type == CloudAPI.CloudType.DENSE ? 127 : 191);
	}
}
