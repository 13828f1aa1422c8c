// Stand-in for Forge's ForgeHooks: only the members this mod calls.
package net.minecraftforge.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ForgeHooks
{
	private static final ThreadLocal<EntityPlayer> craftingPlayer = new ThreadLocal<EntityPlayer>();

	/** The player crafting right now, for recipes that ask while their remaining items are worked out. */
	public static void setCraftingPlayer(EntityPlayer player) { craftingPlayer.set(player); }

	public static EntityPlayer getCraftingPlayer() { return craftingPlayer.get(); }

	/**
	 * A block that needs no tool, or whose harvest tool the held item is at the block's level;
	 * otherwise whatever the player can harvest by hand or with the item.
	 */
	public static boolean canHarvestBlock(net.minecraft.block.Block block, EntityPlayer player, net.minecraft.world.IBlockAccess world, BlockPos pos)
	{
		net.minecraft.block.state.IBlockState state = world.func_180495_p(pos).func_185899_b(world, pos);
		if (state.func_185904_a().func_76229_l()) return true;
		net.minecraft.item.ItemStack stack = player.func_184614_ca();
		String tool = block.getHarvestTool(state);
		if (stack.func_190926_b() || tool == null) return player.func_184823_b(state);
		int toolLevel = stack.func_77973_b().getHarvestLevel(stack, tool, player, state);
		if (toolLevel < 0) return player.func_184823_b(state);
		return toolLevel >= block.getHarvestLevel(state);
	}

	/**
	 * Before a player breaks a block: creative players whose item can't break blocks are refused,
	 * then the break event is posted. -1 when the break is cancelled, else the experience to drop.
	 */
	public static int onBlockBreakEvent(World world, net.minecraft.world.GameType gameType, net.minecraft.entity.player.EntityPlayerMP player, BlockPos pos)
	{
		net.minecraft.item.ItemStack stack = player.func_184614_ca();
		// Forge also refuses spectators and adventure-mode players who may not edit, but this stub
		// checks only the creative case.
		boolean preCancel = gameType.func_77145_d() && !stack.func_190926_b() && !stack.func_77973_b().canDestroyBlockInCreative(world, pos, stack, player);
		// Forge sends this packet with the block set to air, so the client sees the block gone at
		// once, while here the packet carries the block as it stands.
		if (world.func_175625_s(pos) == null) player.field_71135_a.func_147359_a(new net.minecraft.network.play.server.SPacketBlockChange(world, pos));
		net.minecraftforge.event.world.BlockEvent.BreakEvent event = new net.minecraftforge.event.world.BlockEvent.BreakEvent(world, pos, world.func_180495_p(pos), player);
		event.setCanceled(preCancel);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.isCanceled()) player.field_71135_a.func_147359_a(new net.minecraft.network.play.server.SPacketBlockChange(world, pos));
		return event.isCanceled() ? -1 : event.getExpToDrop();
	}

	/** How much the block at pos adds to a nearby enchanting table. */
	public static float getEnchantPower(World world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_177230_c().getEnchantPowerBonus(world, pos);
	}
}
