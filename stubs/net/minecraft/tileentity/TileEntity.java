// Stand-in for Minecraft's TileEntity: only the members this mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class TileEntity
{
	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	protected boolean field_145846_f;

	public World func_145831_w() { return field_145850_b; }
	public void func_145834_a(World world) { this.field_145850_b = world; }
	public boolean func_145830_o() { return field_145850_b != null; }
	public BlockPos func_174877_v() { return field_174879_c; }
	public void func_174878_a(BlockPos pos) { this.field_174879_c = pos; }
	public boolean func_145837_r() { return field_145846_f; }
	public void func_145843_s() { field_145846_f = true; }
	public void func_145829_t() { field_145846_f = false; }
	public void onLoad() {}
	public ITextComponent func_145748_c_() { return null; }

	public Block func_145838_q() { return field_145850_b == null ? null : field_145850_b.func_180495_p(field_174879_c).func_177230_c(); }

	public void func_70296_d()
	{
		// Only the chunk is marked for saving; the game also refreshes neighboring comparators
		// here.
		if (field_145850_b != null) field_145850_b.func_175646_b(field_174879_c, this);
	}

	public void func_145839_a(NBTTagCompound compound)
	{
		this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		// An unregistered class writes the id "null" in this stub, where the game throws for a
		// class missing its mapping.
		compound.func_74778_a("id", String.valueOf(TileEntityRegistry.getName(getClass())));
		compound.func_74768_a("x", field_174879_c.func_177958_n());
		compound.func_74768_a("y", field_174879_c.func_177956_o());
		compound.func_74768_a("z", field_174879_c.func_177952_p());
		return compound;
	}

	public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }

	/** The update sent to clients when the block is sent again; none by default. */
	public net.minecraft.network.play.server.SPacketUpdateTileEntity func_189518_D_() { return null; }

	/** A client receives the update made by func_189518_D_ on the server. */
	public void onDataPacket(net.minecraft.network.NetworkManager net, net.minecraft.network.play.server.SPacketUpdateTileEntity packet) {}

	/** A client receives func_189517_E_ with the chunk. */
	public void handleUpdateTag(NBTTagCompound tag) { func_145839_a(tag); }

	/** A tile has no capabilities unless it says so. */
	public boolean hasCapability(net.minecraftforge.common.capabilities.Capability<?> capability, net.minecraft.util.EnumFacing facing) { return false; }
	public <T> T getCapability(net.minecraftforge.common.capabilities.Capability<T> capability, net.minecraft.util.EnumFacing facing) { return null; }

	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) { return oldState.func_177230_c() != newState.func_177230_c(); }

	/** Stand-in bookkeeping for the tile entity ids that GameRegistry.registerTileEntity records. */
	public static class TileEntityRegistry
	{
		private static final java.util.Map<String, Class<? extends TileEntity>> BY_NAME = new java.util.HashMap<String, Class<? extends TileEntity>>();
		private static final java.util.Map<Class<? extends TileEntity>, String> BY_CLASS = new java.util.HashMap<Class<? extends TileEntity>, String>();

		public static void register(Class<? extends TileEntity> clazz, String name)
		{
			BY_NAME.put(name, clazz);
			BY_CLASS.put(clazz, name);
		}

		public static String getName(Class<? extends TileEntity> clazz) { return BY_CLASS.get(clazz); }

		public static TileEntity create(World world, NBTTagCompound compound)
		{
			Class<? extends TileEntity> clazz = BY_NAME.get(compound.func_74779_i("id"));
			if (clazz == null) return null;
			// A class that can't be built throws here, where the game logs the failure and returns
			// null.
			try
			{
				TileEntity tile = clazz.newInstance();
				tile.func_145834_a(world);
				tile.func_145839_a(compound);
				return tile;
			}
			catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
		}
	}
}
