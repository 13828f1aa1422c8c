/*
 * A cloud block whose variant picks a column piece, a capital, or one of many arch and edge
 * shapes. Arch variants (value 4) and edge variants (value 5) carry a tile entity that supplies
 * the actual state, bounds, collision boxes, ray-trace adjustment, side solidity, rotation and
 * side rendering. Every method falls back to block defaults when no such tile is present. Column
 * pieces (values 0–2) have no tile and restyle themselves on neighbour changes, depending on
 * whether the blocks above and below are also column pieces. Metadata stores only the byte value,
 * so a variant read back from metadata is the first enum entry with that value.
 */
package dallelin.terraqueous.common.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.BlockCloudBase;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.common.tileentity.TileEntityTypeFancyArch;
import dallelin.terraqueous.common.tileentity.TileEntityTypeFancyBase;
import dallelin.terraqueous.common.tileentity.TileEntityTypeFancyEdge;

public class BlockCloudFancy extends BlockCloudBase
{
	/**
	 * Holds every enum entry, including the many that share a metadata value.
	 */
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.<EnumType>func_177709_a("variant", EnumType.class);

	public BlockCloudFancy()
	{
		super(CloudAPI.materialCloud);
		this.func_149647_a(Values.tabTerraqueous);
		this.func_149672_a(CloudAPI.soundTypeCloud);
		this.func_149711_c(0.7F);
		this.func_149752_b(0.5F);
		this.setHarvestLevel("shovel", 0);

		// Makes the block take its lighting from neighbouring blocks instead of its own position.
		this.field_149783_u = true;
	}

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this,VARIANT); }

	@Override
	public IBlockState func_176203_a(int metadata) { return this.func_176223_P().func_177226_a(VARIANT, EnumType.byValue(metadata)); }

	@Override
	public int func_176201_c(IBlockState state) { return this.getEnumType(state).getValue(); }

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		TileEntityTypeFancyBase te = this.getTile(world, pos);
		// Without a tile the stored state is used unchanged.
		return te == null ? state : te.getActualState(state);
	}

	@Override
	public boolean hasTileEntity(IBlockState state) { return this.getEnumType(state).getValue() == 4 || this.getEnumType(state).getValue() == 5; }

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		switch (this.getEnumType(state).getValue())
		{
			case 4: return new TileEntityTypeFancyArch();
			case 5: return new TileEntityTypeFancyEdge();
		}
		return null;
	}

	private TileEntityTypeFancyBase getTile(IBlockAccess world, BlockPos pos)
	{
		TileEntity te = world.func_175625_s(pos);
		// Any other tile type counts as absent, so callers take their default path.
		return te instanceof TileEntityTypeFancyBase ? (TileEntityTypeFancyBase)te : null;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		TileEntityTypeFancyBase te = this.getTile(world, pos);
		if (te != null)
		{
			float[] bounds = te.getBoxBounds();
			// The tile's six floats are read as min x, y, z followed by max x, y, z.
			return new AxisAlignedBB(bounds[0],bounds[1],bounds[2],bounds[3],bounds[4],bounds[5]);
		} else return field_185505_j;
	}

	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entityIn, boolean actualState)
	{
		// No boxes are added at all when the shared cloud rule rejects this entity.
		if (CloudPresets.shouldAddCollisionBoxToList(state, world, pos, entityIn))
		{
			TileEntityTypeFancyBase te = this.getTile(world, pos);
			if (te != null)
			{
				float[] boxes = te.getCollisionBoxes();
				if (boxes != null)
				{
					// Each collision box is stored as six consecutive floats
					for (byte b = 0; b < boxes.length / 6; b++)
					{
						// For example, the second box (b = 1) reads floats 6 to 11; trailing
						// floats that do not fill a whole box are ignored.
						AxisAlignedBB box = new AxisAlignedBB(boxes[(b * 6)], boxes[(b * 6) + 1], boxes[(b * 6) + 2], boxes[(b * 6) + 3], boxes[(b * 6) + 4], boxes[(b * 6) + 5]);
						// Offsets the box by pos and adds it only if it intersects the mask.
						func_185492_a(pos, mask, list, box);
					}
				}
			} else
			{
				// Column and capital variants collide with the state's own full box.
				Block.func_185492_a(pos, mask, list, state.func_185890_d(world, pos));
			}
		}
	}

	@Override
	public RayTraceResult func_180636_a(IBlockState blockState, World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		// The base trace is done first and handed to the tile, which may keep or replace it.
		RayTraceResult result = super.func_180636_a(blockState, world, pos, start, end);
		TileEntityTypeFancyBase te = this.getTile(world, pos);
		return te == null ? result : te.collisionRayTrace(blockState, start, end, result);
	}

	// Performs the base block trace without the tile entity's adjustment
	public RayTraceResult performRayTrace(IBlockState blockState, World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		return super.func_180636_a(blockState, world, pos, start, end);
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos)
	{
		TileEntityTypeFancyBase te = this.getTile(world, pos);
		if (te != null)
		{
			// Tile-bearing variants handle neighbour updates themselves.
			te.neighborChanged(neighborBlock);
		} else
		{
			EnumType et = this.getEnumType(state);
			byte metadata = et.getValue();
			// Only column pieces restyle; the capital (3) is left as placed.
			if (metadata < 3)
			{
				boolean[] links = new boolean[2];
				for (byte b = 0; b < links.length; b++)
				{
					// Index 0 checks the block below and index 1 the block above.
					IBlockState sState = world.func_180495_p(pos.func_177982_a(0, b == 0 ? -1 : 1, 0));
					Block sBlock = sState.func_177230_c();
					// A neighbour links only if it is another fancy cloud whose metadata marks a
					// column piece.
					links[b] = sBlock instanceof BlockCloudFancy && (sBlock.func_176201_c(sState) < 3);
				}

				// Both or neither linked gives MIDDLE, only below linked gives TOP, only above
				// linked gives BOTTOM. For example, a piece with a column below and air above
				// becomes COLUMN_TOP, unless its metadata is already 2, which avoids a redundant
				// block update.
				if (links[1] == links[0] && metadata != 1) Function.setBlock(world, pos, state.func_177226_a(VARIANT, EnumType.COLUMN_MIDDLE), true); else
				if (!links[1] && links[0] && metadata != 2) Function.setBlock(world, pos, state.func_177226_a(VARIANT, EnumType.COLUMN_TOP), true); else
				if (links[1] && !links[0] && metadata != 0) Function.setBlock(world, pos, state.func_177226_a(VARIANT, EnumType.COLUMN_BOTTOM), true);
			}
		}
	}

	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		TileEntityTypeFancyBase te = this.getTile(world, pos);
		// Without a tile no side is solid.
		return te != null && te.isSideSolid(side);
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		EnumType et = this.getEnumType(state);
		// All column pieces drop as value 1, while other variants drop their own value, for
		// example ARCH_SOUTH drops 4.
		return et.getValue() >= 0 && et.getValue() <= 2 ? 1 : et.getValue();
	}

	@Override
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
	{
		TileEntityTypeFancyBase te = this.getTile(world, pos);
		// Only tile-bearing variants can rotate; the others report failure.
		return te == null ? false : te.rotateBlock(axis);
	}

	@Override
	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) { return 127; }

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{
		// The default culling decision is passed to the tile, which may override it.
		boolean render = super.func_176225_a(blockState, blockAccess, pos, side);
		TileEntityTypeFancyBase te = this.getTile(blockAccess, pos);
		return te != null ? te.renderSide(side, render) : render;
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }

	private EnumType getEnumType(IBlockState state)
	{
		EnumType et = null;
		try
		{
			// Throws if the state has no VARIANT property, such as a state from another block.
			et = state.func_177229_b(VARIANT);
		} catch (Exception e)
		{
			// Falls back to COLUMN_BOTTOM and reports the missing property instead of propagating
			// the exception.
			et = EnumType.COLUMN_BOTTOM;
			Terraqueous.errorPropertyNotFound("BlockCloudFancy.VARIANT", "COLUMN_BOTTOM", state.toString());
		}
		return et;
	}

	public static enum EnumType implements IStringSerializable
	{
		COLUMN_BOTTOM (0),
		COLUMN_MIDDLE (1),
		COLUMN_TOP    (2),
		CAPITAL_BLOCK (3),
		ARCH_NORTH               (4),
		ARCH_EAST                (4),
		ARCH_SOUTH               (4),
		ARCH_WEST                (4),
		ARCH_INSIDE_RIGHT_NORTH  (4),
		ARCH_INSIDE_RIGHT_EAST   (4),
		ARCH_INSIDE_RIGHT_SOUTH  (4),
		ARCH_INSIDE_RIGHT_WEST   (4),
		ARCH_INSIDE_LEFT_NORTH   (4),
		ARCH_INSIDE_LEFT_EAST    (4),
		ARCH_INSIDE_LEFT_SOUTH   (4),
		ARCH_INSIDE_LEFT_WEST    (4),
		ARCH_OUTSIDE_RIGHT_NORTH (4),
		ARCH_OUTSIDE_RIGHT_EAST  (4),
		ARCH_OUTSIDE_RIGHT_SOUTH (4),
		ARCH_OUTSIDE_RIGHT_WEST  (4),
		ARCH_OUTSIDE_LEFT_NORTH  (4),
		ARCH_OUTSIDE_LEFT_EAST   (4),
		ARCH_OUTSIDE_LEFT_SOUTH  (4),
		ARCH_OUTSIDE_LEFT_WEST   (4),
		EDGE_NORTH               (5),
		EDGE_EAST                (5),
		EDGE_SOUTH               (5),
		EDGE_WEST                (5),
		EDGE_INSIDE_RIGHT_NORTH  (5),
		EDGE_INSIDE_RIGHT_EAST   (5),
		EDGE_INSIDE_RIGHT_SOUTH  (5),
		EDGE_INSIDE_RIGHT_WEST   (5),
		EDGE_INSIDE_LEFT_NORTH   (5),
		EDGE_INSIDE_LEFT_EAST    (5),
		EDGE_INSIDE_LEFT_SOUTH   (5),
		EDGE_INSIDE_LEFT_WEST    (5),
		EDGE_OUTSIDE_RIGHT_NORTH (5),
		EDGE_OUTSIDE_RIGHT_EAST  (5),
		EDGE_OUTSIDE_RIGHT_SOUTH (5),
		EDGE_OUTSIDE_RIGHT_WEST  (5),
		EDGE_OUTSIDE_LEFT_NORTH  (5),
		EDGE_OUTSIDE_LEFT_EAST   (5),
		EDGE_OUTSIDE_LEFT_SOUTH  (5),
		EDGE_OUTSIDE_LEFT_WEST   (5);

		/**
		 * Indexed by value 0 to 5, filled in the static block below.
		 */
		private static final EnumType[] array = new EnumType[6];
		private static final Map<String, EnumType> map = new HashMap<String, EnumType>();
		private final byte value;

		private EnumType(int value) { this.value = (byte)value; }
		public byte getValue() { return this.value; }
		/**
		 * The index is clamped to 0–5, so 9 gives EDGE_NORTH and −1 gives COLUMN_BOTTOM; an empty
		 * slot would also give COLUMN_BOTTOM.
		 */
		public static EnumType byValue(int index) { EnumType e = array[MathHelper.func_76125_a(index, 0, array.length - 1)]; return e == null ? COLUMN_BOTTOM : e; }
		/**
		 * The name is lowercased and trimmed to match the map keys; unknown names give
		 * COLUMN_BOTTOM.
		 */
		public static EnumType byName(String name) { name = name.toLowerCase().trim(); return map.containsKey(name) ? map.get(name) : COLUMN_BOTTOM; }

		public String func_176610_l() { return this.toString(); }
		/**
		 * The lowercase constant name also serves as the serialized name and the map key.
		 */
		public String toString() { return this.name().toLowerCase(); }

		static
		{
			// The first entry of each value is used when looking up by value
			for (EnumType e : EnumType.values())
			{
				if (array[e.getValue()] == null) array[e.getValue()] = e;
				// Every entry is reachable by name, unlike by value.
				map.put(e.func_176610_l(), e);
			}
		}
	}
}
