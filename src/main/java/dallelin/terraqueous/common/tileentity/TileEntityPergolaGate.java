/*
 * A pergola gate that opens and closes by hand or by redstone and becomes overgrown once a cover
 * is set. Its status records both openness and whether that state came from power. Each tick it
 * counts time since last use until it is overgrown, and shouldOvergrow turns that count into
 * random rolls. blockActivated switches the status on the server, may turn the gate toward the
 * player, syncs and plays an event. neighborChanged calls it with a null player whenever the power
 * level no longer matches the status's powered flag. Gates stacked on the same axis change the
 * type string and boxes.
 */
package dallelin.terraqueous.common.tileentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;

import dallelin.core.common.Function;
import dallelin.terraqueous.common.block.BlockPergola;

public class TileEntityPergolaGate extends TileEntityPergolaBase implements ITickable
{
	private static final AxisAlignedBB
		AABB_NS		= new AxisAlignedBB(	0.0D, 0.125D, 0.4375D, 1.0D, 0.875D, 0.5625D),
		AABB_NST	= new AxisAlignedBB(	0.0D, 	0.75D, 0.4375D, 1.0D, 1.0D, 	0.5625D),
		AABB_EW		= new AxisAlignedBB(	0.4375D, 0.125D, 0.0D, 0.5625D, 0.875D, 1.0D	),
		AABB_EWT	= new AxisAlignedBB(	0.4375D, 0.75D, 0.0D, 0.5625D, 1.0D, 	1.0D	);

	private EnumPassageStatus gateStatus = EnumPassageStatus.CLOSED;
	private BlockPergola.EnumCover gateCover = BlockPergola.EnumCover.NONE;
	/** Counter for ticks since last used, if overgrown, this value remains static */
	private long lastUsed;

	@Override
	public void func_73660_a()
	{
		// The counter freezes once a cover is present.
		if (!isOvergrown()) ++lastUsed;
	}

	@Override
	protected void buildNBT(NBTTagCompound nbtTag)
	{
		super.buildNBT(nbtTag);
		nbtTag.func_74774_a("status", getStatus().getValue());
		nbtTag.func_74778_a("cover", gateCover.getName());
		nbtTag.func_74772_a("lastUsed", lastUsed);
	}

	@Override
	protected void processNBT(NBTTagCompound nbtTag)
	{
		// The base class restores the colour and style before the gate's own fields.
		super.processNBT(nbtTag);
		setStatus(EnumPassageStatus.byValue(nbtTag.func_74771_c("status")));
		gateCover = BlockPergola.EnumCover.byName(nbtTag.func_74779_i("cover"));
		lastUsed = nbtTag.func_74763_f("lastUsed");
	}

	// BLOCKSTATES

	@Override
	public IBlockState getActualState(IBlockState state)
	{
		return state.func_177226_a(BlockPergola.VARIANT, BlockPergola.EnumType.withTypes(BlockPergola.EnumBase.GATE, gateCover));
	}

	@Override
	protected String getType()
	{
		boolean northsouth = isNorthOrSouth(getFacing());
		boolean northwest = isNorthOrWest(getFacing());
		boolean down = isGate(EnumFacing.DOWN), up = isGate(EnumFacing.UP);
		// A gate with another aligned gate below it is always drawn closed.
		boolean isOpen = !down && getStatus().isOpen();

		// Facing north and closed gives "ed=none,nd=normal,sd=none,wd=none,xd=bottom"; facing east
		// while open gives "ed=top,nd=none,sd=none,wd=none,xd=bottom".
		String name = northsouth ? "ed=none,nd=" : "ed=";
		name += isOpen ? (northwest ? "bottom" : "top") : "normal";
		name += northsouth ? "" : ",nd=none";
		name += ",sd=none,wd=none,";
		// Gates above and below give middle; one below only gives top; otherwise bottom.
		name += up && down ? "xd=middle" : down ? "xd=top" : "xd=bottom";

		return name;
	}

	@Override
	public AxisAlignedBB getBoxBounds()
	{
		// An upper gate uses the thin top strip, and the lower one uses the tall panel, on the
		// axis of its facing.
		if (isNorthOrSouth(getFacing())) return isGate(EnumFacing.DOWN) ? AABB_NST : AABB_NS;
		else return isGate(EnumFacing.DOWN) ? AABB_EWT : AABB_EW;
	}

	@Override
	public List<AxisAlignedBB> getCollisionBoxes()
	{
		List<AxisAlignedBB> boxes = new ArrayList<>();

		// Only a closed gate with no gate below collides; its box is passed through func_186666_e
		// with 1.5. Open or upper gates get the Block constant box instead.
		if (!getStatus().isOpen() && !isGate(EnumFacing.DOWN))
		{
			boxes.add(getBoxBounds().func_186666_e(1.5D));
		}
		else boxes.add(Block.field_185506_k);

		return boxes;
	}

	/** Toggles the gate; player is null when triggered by redstone */
	public boolean blockActivated(EntityPlayer player)
	{
		// A covered gate only plays a sound and returns false; its status and counter stay
		// unchanged.
		if (isOvergrown())
		{
			func_145831_w().func_184133_a(null, func_174877_v(), SoundEvents.field_187575_bT, SoundCategory.BLOCKS, 1F, 1F);
			return false;
		}

		// Use resets the overgrowth counter on both sides.
		lastUsed = 0L;

		if (!func_145831_w().field_72995_K)
		{
			EnumPassageStatus newStatus = getStatus();
			boolean isOpen = getStatus().isOpen();
			boolean isPowered = func_145831_w().func_175640_z(func_174877_v());

			// Power steers the result: when power arrives at CLOSED, the gate goes to
			// OPEN_POWERED; when it drops at OPEN_POWERED, the gate goes to CLOSED. A player click
			// while powered and open gives CLOSED_POWERED.
			switch (getStatus())
			{
				case CLOSED:
					newStatus = isPowered ? EnumPassageStatus.OPEN_POWERED : EnumPassageStatus.OPEN;
					break;
				case OPEN:
					newStatus = isPowered ? EnumPassageStatus.OPEN_POWERED : EnumPassageStatus.CLOSED;
					break;
				case CLOSED_POWERED:
					newStatus = isPowered ? EnumPassageStatus.OPEN_POWERED : EnumPassageStatus.CLOSED;
					break;
				case OPEN_POWERED:
					newStatus = isPowered ? EnumPassageStatus.CLOSED_POWERED : EnumPassageStatus.CLOSED;
					break;
			}

			setStatus(newStatus);

			if (player != null && newStatus.isOpen()) // Only update the facing when opening the gate
			{
				EnumFacing facing = player.func_174811_aO();
				// The facing only flips within the same axis, so opening can swing the gate either
				// way but never turns it sideways.
				if (isNorthOrSouth(getFacing()) == isNorthOrSouth(facing)) setFacing(facing);
			}

			Function.syncTile(this);

			// The event id is chosen by the old open state and played only when openness actually
			// changed.
			if (isOpen != getStatus().isOpen()) func_145831_w().func_180498_a(null, isOpen ? 1014 : 1008, func_174877_v(), 0);
		}

		// Runs on both sides so the cached type follows the new status at once.
		setSavedType(getType());

		return true;
	}

	private boolean isNorthOrWest(EnumFacing facing)
	{
		return facing == EnumFacing.NORTH || facing == EnumFacing.WEST;
	}

	private boolean isGate(EnumFacing facing)
	{
		TileEntity tile = func_145831_w().func_175625_s(func_174877_v().func_177972_a(facing));
		if (!(tile instanceof TileEntityPergolaGate)) return false;

		TileEntityPergolaGate gate = (TileEntityPergolaGate)tile;
		// Only gates lined up on the same axis count as stacked.
		return isNorthOrSouth(gate.getFacing()) == isNorthOrSouth(getFacing());
	}

	@Override
	public void neighborChanged(Block neighbor)
	{
		super.neighborChanged(neighbor);

		boolean isPowered = func_145831_w().func_175640_z(func_174877_v());

		// Toggles only when the power and the powered flag disagree. The base call has already
		// rebuilt the type and synced the tile.
		if (isPowered && !getStatus().isPowered() || !isPowered && getStatus().isPowered()) blockActivated(null);
	}

	/** For pathing AI */
	public boolean blockMovementAI()
	{
		return !getStatus().isOpen();
	}

	public void setDefaultStatus()
	{
		gateStatus = EnumPassageStatus.CLOSED;
	}

	public void setCover(BlockPergola.EnumCover cover)
	{
		if (cover == null) cover = BlockPergola.EnumCover.NONE;
		gateCover = cover;
		Function.syncTile(this);
	}

	public boolean isOvergrown()
	{
		return gateCover != BlockPergola.EnumCover.NONE;
	}

	public boolean shouldOvergrow()
	{
		int[] delay = new int[] { 36000, 12000 }; // 30min wait, then one 50% roll per further 10min

		if (lastUsed > delay[0])
		{
			// With lastUsed at 60000 this gives (60000 - 36000) / 12000 = 2 rolls, so overgrowth
			// comes with a 3 in 4 chance.
			int chances = (int)((lastUsed - delay[0]) / delay[1]);

			for (int chance = 0; chance < chances; ++chance)
			{
				if (func_145831_w().field_73012_v.nextBoolean()) return true;
			}
		}

		return false;
	}

	private EnumPassageStatus getStatus()
	{
		// A null status reads as CLOSED.
		if (gateStatus == null) setDefaultStatus();
		return gateStatus;
	}

	private void setStatus(EnumPassageStatus status)
	{
		gateStatus = status;
	}
}
