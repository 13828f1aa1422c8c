/*
 * Base for pergola tile entities: it holds a colour and a cached type string of comma-separated
 * key=value pairs that subclasses build from their neighbours in getType. getExtraState turns that
 * string into block state, mapping each pair by position to one of five style properties. On the
 * server, setSavedType notifies neighbouring blocks whenever the string changes. neighborChanged
 * rebuilds the string and syncs the tile.
 */
package dallelin.terraqueous.common.tileentity;

import com.google.common.base.Strings;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;

import dallelin.core.common.Function;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.TileEntityFacingBase;
import dallelin.terraqueous.common.block.BlockPergola;

public abstract class TileEntityPergolaBase extends TileEntityFacingBase implements IRGB16_Tile
{
	private RGB16 rgb16;
	/** For the block, allows the storage of states corresponding to neighboring tiles */
	private String savedtype = null;

	protected void buildNBT(NBTTagCompound nbtTag)
	{
		// The colour is always saved, falling back to white dye through getRGB16.
		nbtTag.func_74777_a("rgb16", getRGB16(null).getIndex());

		// Passing true builds the type from neighbours when none is cached, so the tag carries a
		// style unless getType returns an empty string.
		String style = getSavedType(true);
		if (!Strings.isNullOrEmpty(style)) nbtTag.func_74778_a("style", style);
	}

	protected void processNBT(NBTTagCompound nbtTag)
	{
		loadRGB16(nbtTag.func_74765_d("rgb16"));

		// Without "style" the cached type is left as it was.
		if (nbtTag.func_74764_b("style")) setSavedType(nbtTag.func_74779_i("style"));
	}

	// BLOCKSTATES

	public IBlockState getActualState(IBlockState state)
	{
		return state;
	}

	public IBlockState getExtraState(IBlockState state)
	{
		String style = getSavedType(false);

		// An empty cache is filled from the current neighbours before the state is built.
		if (Strings.isNullOrEmpty(style))
		{
			setSavedType(getType());
			style = getSavedType(false);
		}

		if (Strings.isNullOrEmpty(style)) return state;

		// Pairs are matched by position, not by key: index 0 goes to EDATA, 1 to NDATA, 2 to
		// SDATA, 3 to WDATA and 4 to XDATA. Getting this order wrong in getType would send every
		// value to the wrong property.
		String[] split = style.split(",");

		for (byte index = 0; index < split.length; index++)
		{
			PropertyEnum<BlockPergola.EnumStyle> property = getProperty(index);

			// Entries past the fifth have no property and are skipped.
			if (property != null)
			{
				String name = split[index];

				// "ed=normal" yields "normal"; an entry without "=" throws here and is then used
				// whole as the name.
				try { name = name.split("=")[1]; }
				catch (IndexOutOfBoundsException e) {}

				state = state.func_177226_a(property, BlockPergola.EnumStyle.byName(name));
			}
		}

		return state;
	}

	private PropertyEnum<BlockPergola.EnumStyle> getProperty(byte index)
	{
		switch (index)
		{
			case 0: return BlockPergola.EDATA;
			case 1: return BlockPergola.NDATA;
			case 2: return BlockPergola.SDATA;
			case 3: return BlockPergola.WDATA;
			case 4: return BlockPergola.XDATA;
		}

		return null;
	}

	protected abstract String getType();
	public abstract AxisAlignedBB getBoxBounds();
	public abstract List<AxisAlignedBB> getCollisionBoxes();

	public String getSavedType(boolean buildIfNull)
	{
		// Only with buildIfNull does an empty cache get filled; passing false just reads it, as
		// getExtraState and neighbouring tiles do.
		if (buildIfNull && Strings.isNullOrEmpty(savedtype)) setSavedType(getType());
		return savedtype;
	}

	protected void setSavedType(String type)
	{
		String last = getSavedType(false);
		savedtype = type;

		// Notification happens only when the value really changed, a world is set, and the code
		// runs on the server.
		if ((last == null || !last.equals(type)) && func_145831_w() != null && !func_145831_w().field_72995_K)
		{
			func_145831_w().func_175685_c(func_174877_v(), func_145838_q(), true);
		}
	}

	/** Only horizontal facings are valid */
	protected boolean isFacingValid(EnumFacing facing)
	{
		return facing != null && facing.func_176740_k() != EnumFacing.Axis.Y;
	}

	boolean isNorthOrSouth(EnumFacing facing)
	{
		return facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH;
	}

	public void neighborChanged(Block neighbor)
	{
		// Every neighbour change rebuilds the type and syncs it to clients, whether or not the
		// type differs.
		setSavedType(getType());
		Function.syncTile(this);
	}

	// COLOR

	public int colorMultiplier()
	{
		// Unlike getRGB16, this never creates a colour; with none set it returns plain white.
		return rgb16 != null ? rgb16.getColor() : 0x00FFFFFF;
	}

	private boolean loadRGB16(short rgbIndex)
	{
		// Accepts only indices 0 to 4095 and leaves the colour unchanged otherwise.
		return rgbIndex > -1 && rgbIndex < 4096 && getRGB16(null).setValues(rgbIndex);
	}

	@Override
	public RGB16 getRGB16(EntityPlayer player)
	{
		// The default colour is built from "dyeWhite" on first access.
		if (rgb16 == null) rgb16 = new RGB16("dyeWhite");
		return rgb16;
	}

	@Override
	public boolean setRGB16(short rgbIndex, EntityPlayer player)
	{
		boolean result = loadRGB16(rgbIndex);
		if (result) Function.syncTile(this);
		return result;
	}

	public static abstract class Directionless extends TileEntityPergolaBase
	{
		/**
		 * Directionless pieces report false here, marking their facing as not saved.
		 */
		protected boolean saveFacing() { return false; }
		@Override
		protected boolean isFacingValid(EnumFacing facing) { return true; } // Any facing is accepted
	}
}
