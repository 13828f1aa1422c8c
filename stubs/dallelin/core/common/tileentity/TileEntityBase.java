// Replaces part of the maker's core library: a tile entity whose saving and client sync are built from NBT hooks.
package dallelin.core.common.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Saving writes buildNBT and buildNBT_SaveOnly, loading reads processNBT and processNBT_SaveOnly. The update sent
 * to clients carries buildNBT only and is read there with processNBT and processNBT_SyncOnly.
 */
public abstract class TileEntityBase extends TileEntity
{
	/** Values that are saved and also synced to clients. */
	protected void buildNBT(NBTTagCompound nbtTag) {}

	/** Values that are only saved. */
	protected void buildNBT_SaveOnly(NBTTagCompound nbtTag) {}

	/** Reads what buildNBT wrote, on load and on sync. */
	protected void processNBT(NBTTagCompound nbtTag) {}

	/** Reads what buildNBT_SaveOnly wrote, on load only. */
	protected void processNBT_SaveOnly(NBTTagCompound nbtTag) {}

	/** Runs on the client after processNBT for a synced update. */
	protected void processNBT_SyncOnly(NBTTagCompound nbtTag) {}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		buildNBT(compound);
		buildNBT_SaveOnly(compound);
		return compound;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		processNBT(compound);
		processNBT_SaveOnly(compound);
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_()
	{
		return new SPacketUpdateTileEntity(func_174877_v(), 0, writeSyncTag(new NBTTagCompound()));
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet)
	{
		readSyncTag(packet.func_148857_g());
	}

	/** The whole-chunk form of the update: the tile's id and position, and the synced values. */
	@Override
	public NBTTagCompound func_189517_E_()
	{
		NBTTagCompound saved = super.func_189517_E_();
		NBTTagCompound tag = new NBTTagCompound();
		for (String key : new String[] { "id", "x", "y", "z" }) tag.func_74782_a(key, saved.func_74781_a(key));
		return writeSyncTag(tag);
	}

	@Override
	public void handleUpdateTag(NBTTagCompound tag)
	{
		readSyncTag(tag);
	}

	/** Writes what is synced to clients into tag and returns it. */
	protected NBTTagCompound writeSyncTag(NBTTagCompound tag)
	{
		buildNBT(tag);
		return tag;
	}

	/** Reads a synced update on the client. */
	protected void readSyncTag(NBTTagCompound tag)
	{
		processNBT(tag);
		processNBT_SyncOnly(tag);
	}
}
