/*
 * A pergola frame piece that connects to frames on its four horizontal sides. It builds its type
 * string in the order east, north, south, west, down, which is the order TileEntityPergolaBase
 * maps to properties. A solid block below adds a post unless it is a pergola wall with no post of
 * its own. When every side connects and a neighbour to the east or west sits in a straight line,
 * all four sides become MIDDLE. The selection and collision boxes are read from prefixes of the
 * saved string.
 */
package dallelin.terraqueous.common.tileentity;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.common.block.BlockPergola;

public class TileEntityPergolaFrame extends TileEntityPergolaBase.Directionless
{
	private static final AxisAlignedBB
		AABB_BLOCK	= new AxisAlignedBB(	0.0D, 0.0625D, 0.0D, 	1.0D, 1.0D, 	1.0D	),
		AABB_UPPER	= new AxisAlignedBB(	0.0D, 	0.5D, 0.0D, 	1.0D, 1.0D, 	1.0D	),
		AABB_POST	= new AxisAlignedBB(	0.375D, 0.0D, 0.375D, 	0.625D, 0.5D, 	0.625D	);

	private BlockPergola.EnumStyle isPergolaBlock(EnumFacing facing)
	{
		BlockPos pos = func_174877_v().func_177972_a(facing);

		// Air is tested first, so no tile lookup is made for empty positions.
		if (!func_145831_w().func_175623_d(pos))
		{
			TileEntity tile = func_145831_w().func_175625_s(pos);

			if (tile instanceof TileEntityPergolaFrame)
			{
				return BlockPergola.EnumStyle.NORMAL;
			}
		}

		return BlockPergola.EnumStyle.NONE;
	}

	@Override
	protected String getType()
	{
		BlockPergola.EnumStyle north	= isPergolaBlock(EnumFacing.NORTH);
		BlockPergola.EnumStyle east 	= isPergolaBlock(EnumFacing.EAST);
		BlockPergola.EnumStyle south 	= isPergolaBlock(EnumFacing.SOUTH);
		BlockPergola.EnumStyle west 	= isPergolaBlock(EnumFacing.WEST);
		BlockPergola.EnumStyle down 	= BlockPergola.EnumStyle.NONE;

		// Anything non-air below counts as a post, except a pergola wall whose saved type is empty
		// or contains "xd=none".
		if (!func_145831_w().func_175623_d(func_174877_v().func_177977_b()))
		{
			boolean post = true;
			TileEntity tile = func_145831_w().func_175625_s(func_174877_v().func_177977_b());

			if (tile instanceof TileEntityPergolaWall)
			{
				String type = ((TileEntityPergolaWall)tile).getSavedType(false);
				post = !Strings.isNullOrEmpty(type) && !type.contains("xd=none");
			}

			if (post) down = BlockPergola.EnumStyle.NORMAL;
		}

		// The MIDDLE check runs only when all four sides connect.
		if (north == east && east == south && south == west && west == BlockPergola.EnumStyle.NORMAL)
		{
			EnumFacing[] check = new EnumFacing[] { EnumFacing.EAST, EnumFacing.WEST };

			for (EnumFacing facing : check)
			{
				TileEntity tile = func_145831_w().func_175625_s(func_174877_v().func_177972_a(facing));

				if (tile instanceof TileEntityPergolaFrame)
				{
					String type = ((TileEntityPergolaFrame)tile).getSavedType(false);

					// These prefixes match a neighbour that links east and west but misses north
					// or south. For example, an east frame saved as
					// "ed=normal,nd=none,sd=normal,wd=normal,xd=none" turns this frame's four
					// sides to MIDDLE.
					if (!Strings.isNullOrEmpty(type) && (type.startsWith("ed=normal,nd=none,sd=normal,wd=normal") || type.startsWith("ed=normal,nd=normal,sd=none,wd=normal")))
					{
						north = east = south = west = BlockPergola.EnumStyle.MIDDLE;
					}
				}
			}
		}

		// With only a north neighbour and a post this yields
		// "ed=none,nd=normal,sd=none,wd=none,xd=normal".
		return "ed=" + east.func_176610_l() + ",nd=" + north.func_176610_l() + ",sd=" + south.func_176610_l() + ",wd=" + west.func_176610_l() + ",xd=" + down.func_176610_l();
	}

	@Override
	public AxisAlignedBB getBoxBounds()
	{
		String type = getSavedType(true);

		// A frame with a post, or with no type at all, returns the Block constant box before the
		// prefix checks run.
		if (Strings.isNullOrEmpty(type) || type.endsWith("xd=normal")) return Block.field_185505_j;

		// These four prefixes all connect east and west, whatever north and south are, and shrink
		// the box to its upper half.
		if (type.startsWith("ed=normal,nd=normal,sd=normal,wd=normal") || type.startsWith("ed=normal,nd=none,sd=normal,wd=normal") || type.startsWith("ed=normal,nd=normal,sd=none,wd=normal") || type.startsWith("ed=normal,nd=none,sd=none,wd=normal"))
		{
			return AABB_UPPER;
		}

		return AABB_BLOCK;
	}

	@Override
	public List<AxisAlignedBB> getCollisionBoxes()
	{
		List<AxisAlignedBB> boxes = new ArrayList<>();
		String type = getSavedType(true);

		if (!Strings.isNullOrEmpty(type))
		{
			// The same east-and-west prefixes pick the upper half for collision, and any other
			// type collides with the Block constant box.
			if (type.startsWith("ed=normal,nd=normal,sd=normal,wd=normal") || type.startsWith("ed=normal,nd=none,sd=normal,wd=normal") || type.startsWith("ed=normal,nd=normal,sd=none,wd=normal") || type.startsWith("ed=normal,nd=none,sd=none,wd=normal"))
			{
				boxes.add(AABB_UPPER);
			}
			else boxes.add(Block.field_185505_j);

			// A post adds its thin column in the lower half as a second box.
			if (type.endsWith("xd=normal")) boxes.add(AABB_POST);
		}
		else boxes.add(getBoxBounds());

		return boxes;
	}
}
