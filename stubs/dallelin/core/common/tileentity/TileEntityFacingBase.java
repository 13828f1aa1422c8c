// Replaces part of the maker's core library: a tile entity with a facing that is saved and synced.
package dallelin.core.common.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;

public abstract class TileEntityFacingBase extends TileEntityBase
{
	private EnumFacing facing = EnumFacing.NORTH;

	public EnumFacing getFacing() { return facing; }

	/** Takes the facing when isFacingValid accepts it. */
	public void setFacing(EnumFacing facing)
	{
		if (isFacingValid(facing)) this.facing = facing;
	}

	/** Which facings this tile accepts; any by default. */
	protected boolean isFacingValid(EnumFacing facing) { return facing != null; }

	/** Whether the facing is saved and synced. */
	protected boolean saveFacing() { return true; }

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		if (saveFacing()) compound.func_74774_a("facing", (byte) facing.func_176745_a());
		return compound;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		readFacing(compound);
		super.func_145839_a(compound);
	}

	@Override
	protected NBTTagCompound writeSyncTag(NBTTagCompound tag)
	{
		super.writeSyncTag(tag);
		if (saveFacing()) tag.func_74774_a("facing", (byte) facing.func_176745_a());
		return tag;
	}

	@Override
	protected void readSyncTag(NBTTagCompound tag)
	{
		readFacing(tag);
		super.readSyncTag(tag);
	}

	private void readFacing(NBTTagCompound compound)
	{
		if (saveFacing() && compound.func_74764_b("facing")) setFacing(EnumFacing.func_82600_a(compound.func_74771_c("facing")));
	}
}
