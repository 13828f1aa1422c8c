/*
 * Stores, for one block of a storm forge, its part id, its horizontal facing and the position of
 * the controller, and saves the id and position to NBT.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import dallelin.core.common.tileentity.TileEntityFacingBase;

/**
 * One part of a built storm forge: which part it is (its id in the storm forge layout), which way
 * it faces and where the forge's controller stands.
 */
public class TileEntitySFStatic extends TileEntityFacingBase
{
	private BlockPos alterPos;
	private byte id;

	@Override
	protected boolean isFacingValid(EnumFacing facing)
	{
		// Up and down are refused, which leaves only the four horizontal facings.
		return facing != null && facing.func_176740_k() != EnumFacing.Axis.Y;
	}

	@Override
	protected void buildNBT(NBTTagCompound nbtTag)
	{
		nbtTag.func_74774_a("partId", id);
		// The position is packed into one long and left out when unset, which processNBT reads
		// back as null.
		if (alterPos != null) nbtTag.func_74772_a("alterPos", alterPos.func_177986_g());
	}

	@Override
	protected void processNBT(NBTTagCompound nbtTag)
	{
		id = nbtTag.func_74771_c("partId");
		alterPos = nbtTag.func_74764_b("alterPos") ? BlockPos.func_177969_a(nbtTag.func_74763_f("alterPos")) : null;
	}

	public BlockPos getAlterPos() { return alterPos; }

	public void setAlterPos(BlockPos pos) { alterPos = pos; }

	public byte getID() { return id; }

	public void setID(byte id) { this.id = id; }
}
