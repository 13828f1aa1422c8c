// Replaces part of the maker's core library: the shared world, item and player helpers.
package dallelin.core.common;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class Function
{
	public static final Random random = new Random();

	/** Sets the state; notify also updates the neighbours. Clients are always sent the change. */
	public static boolean setBlock(World world, BlockPos pos, IBlockState state, boolean notify)
	{
		return world.func_180501_a(pos, state, notify ? 3 : 2);
	}

	/** Sets air without drops; notify also updates the neighbours. */
	public static boolean removeBlock(World world, BlockPos pos, boolean notify)
	{
		return setBlock(world, pos, Blocks.field_150350_a.func_176223_P(), notify);
	}

	public static boolean giveItem(EntityPlayer player, ItemStack stack)
	{
		return giveItem(player, stack, null);
	}

	/**
	 * On the server, puts a copy of the stack into the player's inventory; what does not fit is dropped at dropPos,
	 * or thrown from the player when dropPos is null. True when any of it went into the inventory.
	 */
	public static boolean giveItem(EntityPlayer player, ItemStack stack, BlockPos dropPos)
	{
		if (stack == null || stack.func_190926_b() || player.field_70170_p.field_72995_K) return false;
		ItemStack copy = stack.func_77946_l();
		boolean added = player.field_71071_by.func_70441_a(copy);
		if (!copy.func_190926_b())
		{
			if (dropPos == null) player.func_71019_a(copy, false);
			else dropItem(player.field_70170_p, dropPos, copy);
		}
		return added;
	}

	/** Drops a copy of the stack at the centre of pos; nothing for an empty stack or on a client. */
	public static void dropItem(World world, BlockPos pos, ItemStack stack)
	{
		if (stack == null || stack.func_190926_b() || world.field_72995_K) return;
		Block.func_180635_a(world, pos, stack.func_77946_l());
	}

	/** Marks the tile changed and sends its update to the clients. */
	public static void syncTile(TileEntity tile)
	{
		tile.func_70296_d();
		World world = tile.func_145831_w();
		if (world != null) sync(world, tile.func_174877_v(), world.func_180495_p(tile.func_174877_v()));
	}

	/** Sends the block at pos (and its tile) to the clients. */
	public static void sync(World world, BlockPos pos, IBlockState state)
	{
		world.func_184138_a(pos, state, state, 3);
	}

	public static void updateLighting(TileEntity tile)
	{
		if (tile.func_145831_w() != null) tile.func_145831_w().func_175664_x(tile.func_174877_v());
	}

	/** Same item, damage and NBT; the count is ignored. Two empty stacks are equal. */
	public static boolean areItemStacksEqual(ItemStack a, ItemStack b)
	{
		return areItemStacksEqual(a, b, false);
	}

	/** Same item and damage, and same NBT unless ignoreNBT; the count is ignored. Two empty stacks are equal. */
	public static boolean areItemStacksEqual(ItemStack a, ItemStack b, boolean ignoreNBT)
	{
		if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && (ignoreNBT || ItemStack.func_77970_a(a, b));
	}

	public static NonNullList<ItemStack> getOres(String name)
	{
		return OreDictionary.getOres(name);
	}

	/** A copy of the first stack registered under the ore name, with count[0] items (1 without); empty when none. */
	public static ItemStack getOre(String name, int[] count)
	{
		NonNullList<ItemStack> ores = OreDictionary.getOres(name);
		if (ores.isEmpty()) return ItemStack.field_190927_a;
		ItemStack ore = ores.get(0).func_77946_l();
		if (ore.func_77960_j() == OreDictionary.WILDCARD_VALUE) ore.func_77964_b(0);
		ore.func_190920_e(count != null && count.length > 0 ? count[0] : 1);
		return ore;
	}

	/** Adds the stack unless it is empty. */
	public static void attemptAdd(NonNullList<ItemStack> list, ItemStack stack)
	{
		if (stack != null && !stack.func_190926_b()) list.add(stack);
	}

	/** A stack of the registered item modId:name, or null when there is none. */
	public static ItemStack findItemStack(String modId, String name)
	{
		Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(modId, name));
		return item == null || item == Items.field_190931_a ? null : new ItemStack(item);
	}

	public static String getEntityName(ICommandSender sender)
	{
		return sender.func_70005_c_();
	}

	/** Whether the player is an operator of the server it plays on (false on a client). */
	public static boolean isOP(EntityPlayer player)
	{
		MinecraftServer server = player.func_184102_h();
		return server != null && server.func_184103_al().func_152596_g(player.func_146103_bH());
	}

	/** The x and z of the block column holding the point. */
	public static int[] getBlockXZ(double x, double z)
	{
		return new int[] { MathHelper.func_76128_c(x), MathHelper.func_76128_c(z) };
	}

	/** The nearest entity that can be hit along the player's line of sight within range, or null. */
	public static Entity getEntityInFront(World world, EntityPlayer player, double range)
	{
		Vec3d start = eyes(player);
		Vec3d look = look(player);
		Vec3d end = start.func_178787_e(look.func_186678_a(range));
		AxisAlignedBB area = player.func_174813_aQ().func_72321_a(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range).func_186662_g(1.0D);
		Entity nearest = null;
		double best = range;
		for (Entity entity : world.func_72839_b(player, area))
		{
			if (!entity.func_70067_L()) continue;
			RayTraceResult hit = RayTraceResult.trace(BlockPos.field_177992_a, entity.func_174813_aQ(), start, end);
			if (hit == null) continue;
			double distance = start.func_72438_d(hit.field_72307_f);
			if (distance < best)
			{
				best = distance;
				nearest = entity;
			}
		}
		return nearest;
	}

	/** The first block along the player's line of sight within range (liquids too when asked), or null. */
	public static BlockInfo getBlockInfront(World world, EntityPlayer player, double range, boolean liquids)
	{
		Vec3d start = eyes(player);
		Vec3d end = start.func_178787_e(look(player).func_186678_a(range));
		double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
		int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
		int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
		// Walks the block grid along the segment; t runs from 0 at start to 1 at end.
		double tMaxX = stepX == 0 ? Double.MAX_VALUE : ((stepX > 0 ? x + 1 : x) - start.field_72450_a) / dx;
		double tMaxY = stepY == 0 ? Double.MAX_VALUE : ((stepY > 0 ? y + 1 : y) - start.field_72448_b) / dy;
		double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : ((stepZ > 0 ? z + 1 : z) - start.field_72449_c) / dz;
		double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
		double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
		double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
		while (true)
		{
			BlockPos pos = new BlockPos(x, y, z);
			IBlockState state = world.func_180495_p(pos);
			Material material = state.func_185904_a();
			RayTraceResult hit = null;
			if (material.func_76224_d()) { if (liquids) hit = RayTraceResult.trace(pos, Block.field_185505_j, start, end); }
			else if (material != Material.field_151579_a) hit = state.func_177230_c().func_180636_a(state, world, pos, start, end);
			if (hit != null) return new BlockInfo(pos, hit.field_178784_b, hit.field_72307_f);

			double next = Math.min(tMaxX, Math.min(tMaxY, tMaxZ));
			if (next > 1.0D) return null;
			if (next == tMaxX) { x += stepX; tMaxX += tDeltaX; }
			else if (next == tMaxY) { y += stepY; tMaxY += tDeltaY; }
			else { z += stepZ; tMaxZ += tDeltaZ; }
		}
	}

	/** The block right below pos. */
	public static Block getBlockDown(IBlockAccess world, BlockPos pos)
	{
		return world.func_180495_p(pos.func_177977_b()).func_177230_c();
	}

	private static Vec3d eyes(EntityPlayer player)
	{
		return new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
	}

	private static Vec3d look(EntityPlayer player)
	{
		float yaw = player.field_70177_z * 0.017453292F, pitch = player.field_70125_A * 0.017453292F;
		double horizontal = Math.cos(pitch);
		return new Vec3d(-Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
	}

	/** A block hit: its position, the face hit and the hit point. */
	public static class BlockInfo
	{
		public final BlockPos pos;
		public final EnumFacing face;
		public final Vec3d vec;

		public BlockInfo(BlockPos pos, EnumFacing face, Vec3d vec)
		{
			this.pos = pos;
			this.face = face;
			this.vec = vec;
		}
	}
}
