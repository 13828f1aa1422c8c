/*
 * Works out a string describing how a pergola wall joins its neighbours, then builds its selection
 * and collision boxes from that string. getType() first checks the four horizontal neighbours for
 * walls and for gates on the other axis. It then reads what lies above and below to grade each arm
 * and the centre post as normal, top, middle, bottom or none, giving
 * "ed=..,nd=..,sd=..,wd=..,xd=..". getBoxBounds and getCollisionBoxes read that string back
 * through getSavedType(true) and only test substrings, so all three methods depend on the same key
 * and style names.
 */
package dallelin.terraqueous.common.tileentity;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockPergola;
import dallelin.terraqueous.common.block.BlockPergola.EnumStyle;

public class TileEntityPergolaWall extends TileEntityPergolaBase.Directionless
{
	/**
	 * Gives NORMAL for an arm when the neighbour that way holds a wall tile, or a gate whose
	 * facing lies on the other axis than the direction looked in, as judged by isNorthOrSouth;
	 * every other neighbour gives NONE.
	 */
	private EnumStyle isPergolaBlock(EnumFacing facing)
	{
		BlockPos target = this.func_174877_v().func_177972_a(facing);

		if (!this.func_145831_w().func_175623_d(target))
		{
			TileEntity tile = this.func_145831_w().func_175625_s(target);

			if (tile instanceof TileEntityPergolaWall)
			{
				return BlockPergola.EnumStyle.NORMAL;
			}
			else if (tile instanceof TileEntityPergolaGate)
			{
				TileEntityPergolaGate gate = (TileEntityPergolaGate) tile;
				if (isNorthOrSouth(facing) != isNorthOrSouth(gate.getFacing())) return BlockPergola.EnumStyle.NORMAL;
			}
		}

		return BlockPergola.EnumStyle.NONE;
	}

	/**
	 * Labels a vertical neighbour for getType(): a wall gives its own saved string, a gate gives
	 * the pair of arms it lacks, a position that fails the func_175623_d check with any other tile
	 * (or none) gives "block", and otherwise "air". For example, a gate facing north or south
	 * reads as "nd=none,sd=none".
	 */
	private String getType(EnumFacing facing)
	{
		BlockPos target = this.func_174877_v().func_177972_a(facing);

		if (!this.func_145831_w().func_175623_d(target))
		{
			TileEntity tile = this.func_145831_w().func_175625_s(target);

			if (tile instanceof TileEntityPergolaWall)
			{
				TileEntityPergolaWall wall = (TileEntityPergolaWall) tile;
				return wall.getSavedType(false);
			}
			else if (tile instanceof TileEntityPergolaGate)
			{
				TileEntityPergolaGate gate = (TileEntityPergolaGate) tile;
				return isNorthOrSouth(gate.getFacing()) ? "nd=none,sd=none" : "ed=none,wd=none";
			}
			else
			{
				return "block";
			}
		}

		return "air";
	}

	@Override
	protected String getType()
	{
		EnumStyle n = isPergolaBlock(EnumFacing.NORTH);
		EnumStyle e = isPergolaBlock(EnumFacing.EAST);
		EnumStyle s = isPergolaBlock(EnumFacing.SOUTH);
		EnumStyle w = isPergolaBlock(EnumFacing.WEST);
		EnumStyle x = BlockPergola.EnumStyle.NORMAL;

		String up = getType(EnumFacing.UP);
		String down = getType(EnumFacing.DOWN);

		boolean upIsPergola = !Strings.isNullOrEmpty(up) && !up.equals("air") && !up.equals("block");
		boolean downIsPergola = !Strings.isNullOrEmpty(down) && !down.equals("air") && !down.equals("block");

		// Arms are graded only when a wall or gate sits above or below. An arm also present on the
		// piece above becomes BOTTOM, one present only below becomes TOP, and one present on both
		// becomes MIDDLE; e.g. a wall above with nd=normal over air turns n into BOTTOM.
		if (upIsPergola || downIsPergola)
		{
			if (n == BlockPergola.EnumStyle.NORMAL)
			{
				boolean u = upIsPergola && !up.contains("nd=none");
				boolean d = downIsPergola && !down.contains("nd=none");
				n = u && d ? BlockPergola.EnumStyle.MIDDLE : u ? BlockPergola.EnumStyle.BOTTOM : d ? BlockPergola.EnumStyle.TOP : n;
			}

			if (s == BlockPergola.EnumStyle.NORMAL)
			{
				boolean u = upIsPergola && !up.contains("sd=none");
				boolean d = downIsPergola && !down.contains("sd=none");
				s = u && d ? BlockPergola.EnumStyle.MIDDLE : u ? BlockPergola.EnumStyle.BOTTOM : d ? BlockPergola.EnumStyle.TOP : s;
			}

			if (e == BlockPergola.EnumStyle.NORMAL)
			{
				boolean u = upIsPergola && !up.contains("ed=none");
				boolean d = downIsPergola && !down.contains("ed=none");
				e = u && d ? BlockPergola.EnumStyle.MIDDLE : u ? BlockPergola.EnumStyle.BOTTOM : d ? BlockPergola.EnumStyle.TOP : e;
			}

			if (w == BlockPergola.EnumStyle.NORMAL)
			{
				boolean u = upIsPergola && !up.contains("wd=none");
				boolean d = downIsPergola && !down.contains("wd=none");
				w = u && d ? BlockPergola.EnumStyle.MIDDLE : u ? BlockPergola.EnumStyle.BOTTOM : d ? BlockPergola.EnumStyle.TOP : w;
			}
		}

		// A straight run has no post: e=w=NORMAL with n=s=NONE sets x to NONE, while corners, T
		// shapes and crossings keep it.
		if (e == w && n == s && e != n && (e == BlockPergola.EnumStyle.NONE || n == BlockPergola.EnumStyle.NONE)) x = BlockPergola.EnumStyle.NONE;

		String type = "ed=" + e.func_176610_l() + ",nd=" + n.func_176610_l() + ",sd=" + s.func_176610_l() + ",wd=" + w.func_176610_l();

		// True when only the north and south arms are present; ew below is the same test for east
		// and west.
		boolean ns = type.contains("ed=none") && !type.contains("nd=none") && !type.contains("sd=none") && type.contains("wd=none");
		boolean ew = !type.contains("ed=none") && type.contains("nd=none") && type.contains("sd=none") && !type.contains("wd=none");

		// Any middle arm makes the post MIDDLE as well. The exception is a straight run with no
		// normal arm, where the post takes whichever of top or bottom is missing from the arms.
		if (x == BlockPergola.EnumStyle.NORMAL && type.contains("middle"))
		{
			if ((ns && !type.contains("nd=normal") && !type.contains("sd=normal")) || (ew && !type.contains("ed=normal") && !type.contains("wd=normal")))
			{
				x = !type.contains("top") ? BlockPergola.EnumStyle.BOTTOM : !type.contains("bottom") ? BlockPergola.EnumStyle.TOP : x;
			}
			else
			{
				x = BlockPergola.EnumStyle.MIDDLE;
			}
		}

		// A post-less piece still gets a post segment when the wall above or below has xd=normal:
		// above only gives TOP, below only gives BOTTOM, and both give MIDDLE.
		if (x == BlockPergola.EnumStyle.NONE)
		{
			boolean u = !Strings.isNullOrEmpty(up) && up.contains("xd=normal");
			boolean d = !Strings.isNullOrEmpty(down) && down.contains("xd=normal");
			x = u && !d ? BlockPergola.EnumStyle.TOP : !u && d ? BlockPergola.EnumStyle.BOTTOM : u ? BlockPergola.EnumStyle.MIDDLE : x;
		}

		// A non-pergola block on top turns a missing post into MIDDLE and a BOTTOM post into
		// NORMAL; Values.blockPergola above leaves the post unchanged.
		if (!Strings.isNullOrEmpty(up) && up.equals("block"))
		{
			IBlockState state = this.func_145831_w().func_180495_p(this.func_174877_v().func_177984_a());
			if (state.func_177230_c() != Values.blockPergola) x = x == BlockPergola.EnumStyle.NONE ? BlockPergola.EnumStyle.MIDDLE : x == BlockPergola.EnumStyle.BOTTOM ? BlockPergola.EnumStyle.NORMAL : x;
		}

		return type + ",xd=" + x.func_176610_l();
	}

	@Override
	public AxisAlignedBB getBoxBounds()
	{
		String type = getSavedType(true);

		if (!Strings.isNullOrEmpty(type))
		{
			boolean noPost = type.contains("xd=none");
			// An arm that is present reaches the block edge. A missing arm shrinks that side to
			// the 2/16 beam, or to the 4/16 post when xd is not none.
			double minX = !type.contains("wd=none") ? 0D : (noPost ? 7D / 16D : 6D / 16D);
			double maxX = !type.contains("ed=none") ? 1D : (noPost ? 9D / 16D : 10D / 16D);
			double minZ = !type.contains("nd=none") ? 0D : (noPost ? 7D / 16D : 6D / 16D);
			double maxZ = !type.contains("sd=none") ? 1D : (noPost ? 9D / 16D : 10D / 16D);
			// Without a post, the box loses 2/16 at the bottom unless some part is top or middle,
			// and 2/16 at the top unless some part is bottom or middle. For example,
			// "ed=normal,nd=none,sd=none,wd=normal,xd=none" gives X 0 to 1, Z 7/16 to 9/16 and Y
			// 2/16 to 14/16.
			boolean reachesBottom = !noPost || type.contains("top") || type.contains("middle");
			boolean reachesTop = !noPost || type.contains("bottom") || type.contains("middle");
			double minY = reachesBottom ? 0D : 2D / 16D;
			double maxY = reachesTop ? 1D : 14D / 16D;

			return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
		}

		// With no saved string the box falls back to Block.field_185505_j.
		return Block.field_185505_j;
	}

	@Override
	public List<AxisAlignedBB> getCollisionBoxes()
	{
		List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
		String type = getSavedType(true);

		if (!Strings.isNullOrEmpty(type))
		{
			// Boxes stop at the block top only when the block above has a box spanning at least
			// 1/5 to 4/5 on the edges tested; otherwise they rise to 1.5, half a block above this
			// one.
			boolean large = false;
			BlockPos upPos = this.func_174877_v().func_177984_a();

			if (!this.func_145831_w().func_175623_d(upPos))
			{
				IBlockState upState = this.func_145831_w().func_180495_p(upPos);
				AxisAlignedBB aabb = upState.func_185900_c(this.func_145831_w(), upPos);

				large = aabb != null && aabb.field_72340_a <= 1D / 5D &&
						            aabb.field_72339_c <= 1D / 5D &&
						            aabb.field_72336_d >= 4D / 5D &&
						            aabb.field_72334_f >= 4D / 5D;
			}

			double maxY = large ? 1D : 3D / 2D;

			// Each present arm adds a 4/16-wide beam from the centre to its edge; a post adds the
			// 4/16 square at the centre, overlapping the beams.
			if (!type.contains("ed=none")) boxes.add(new AxisAlignedBB(8D / 16D, 0D, 6D / 16D, 16D / 16D, maxY, 10D / 16D));
			if (!type.contains("nd=none")) boxes.add(new AxisAlignedBB(6D / 16D, 0D, 0D / 16D, 10D / 16D, maxY, 8D / 16D));
			if (!type.contains("sd=none")) boxes.add(new AxisAlignedBB(6D / 16D, 0D, 8D / 16D, 10D / 16D, maxY, 16D / 16D));
			if (!type.contains("wd=none")) boxes.add(new AxisAlignedBB(0D / 16D, 0D, 6D / 16D, 8D / 16D, maxY, 10D / 16D));
			if (!type.contains("xd=none")) boxes.add(new AxisAlignedBB(6D / 16D, 0D, 6D / 16D, 10D / 16D, maxY, 10D / 16D));
		}
		else
		{
			// Without a saved string, the single box from getBoxBounds is used instead.
			boxes.add(getBoxBounds());
		}

		return boxes;
	}
}
