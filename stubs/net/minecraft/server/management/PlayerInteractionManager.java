// Stand-in for Minecraft's PlayerInteractionManager: a server player's game mode and its use of items on blocks.
package net.minecraft.server.management;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractionManager
{
	public World field_73092_a;
	public EntityPlayerMP field_73090_b;
	/**
	 * No setter exists in this stub, so the type stays NOT_SET and never counts as creative; the
	 * game sets it from the player's game mode.
	 */
	private GameType gameType = GameType.NOT_SET;

	public PlayerInteractionManager(World world) { this.field_73092_a = world; }

	public GameType func_73081_b() { return gameType; }

	/**
	 * The player breaks the block at pos: the block may keep itself (removedByPlayer), and it drops its items when the
	 * player can harvest it. In creative nothing drops. True when the block was removed.
	 */
	public boolean func_180237_b(BlockPos pos)
	{
		// Unlike Forge, no BlockEvent.BreakEvent is posted first, so nothing can cancel the break,
		// and no experience drops afterwards.
		IBlockState state = field_73092_a.func_180495_p(pos);
		net.minecraft.block.Block block = state.func_177230_c();
		if (block.isAir(state, field_73092_a, pos)) return false;
		net.minecraft.tileentity.TileEntity tile = field_73092_a.func_175625_s(pos);

		if (field_73090_b.field_71075_bZ.field_75098_d)
		{
			boolean removed = block.removedByPlayer(state, field_73092_a, pos, field_73090_b, false);
			if (removed) block.func_176206_d(field_73092_a, pos, state);
			return removed;
		}

		ItemStack held = field_73090_b.func_184614_ca();
		ItemStack tool = held.func_190926_b() ? ItemStack.field_190927_a : held.func_77946_l();
		boolean canHarvest = block.canHarvestBlock(field_73092_a, pos, field_73090_b);
		if (!held.func_190926_b()) held.func_77973_b().func_179218_a(held, field_73092_a, state, pos, field_73090_b);
		boolean removed = block.removedByPlayer(state, field_73092_a, pos, field_73090_b, canHarvest);
		if (removed) block.func_176206_d(field_73092_a, pos, state);
		if (removed && canHarvest) block.func_180657_a(field_73092_a, field_73090_b, pos, state, tile, tool);
		return removed;
	}

	/**
	 * Forge's RightClickBlock event first (canceled, or allowing or denying the block's and the
	 * item's use), then the item's onItemUseFirst, then the block's activation when the player
	 * doesn't sneak, both held stacks bypass sneaking or the event allows it, then the item's
	 * onItemUse; in creative the stack keeps its damage and count.
	 */
	public EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, facing);
		if (MinecraftForge.EVENT_BUS.post(event)) return EnumActionResult.PASS;
		if (event.getUseItem() != Event.Result.DENY)
		{
			EnumActionResult first = stack.func_77973_b().onItemUseFirst(player, world, pos, facing, hitX, hitY, hitZ, hand);
			if (first != EnumActionResult.PASS) return first;
		}
		EnumActionResult result = EnumActionResult.PASS;
		boolean bypass = player.func_184614_ca().doesSneakBypassUse(world, pos, player) && player.func_184586_b(EnumHand.OFF_HAND).doesSneakBypassUse(world, pos, player);
		if ((!player.func_70093_af() || bypass || event.getUseBlock() == Event.Result.ALLOW) && event.getUseBlock() != Event.Result.DENY)
		{
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)) result = EnumActionResult.SUCCESS;
		}
		if (stack.func_190926_b() || (result == EnumActionResult.SUCCESS ? event.getUseItem() != Event.Result.ALLOW : event.getUseItem() == Event.Result.DENY)) return result;
		if (gameType.func_77145_d())
		{
			int meta = stack.func_77960_j(), size = stack.func_190916_E();
			EnumActionResult used = stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
			stack.func_77964_b(meta);
			stack.func_190920_e(size);
			return used;
		}
		return stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
	}

	/** A right-click with the item in the air: Forge's RightClickItem event first, then the item's onItemRightClick. */
	public EnumActionResult func_187250_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand)
	{
		if (stack.func_190926_b() || net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem(player, hand))) return EnumActionResult.PASS;
		net.minecraft.util.ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
		if (result.func_188398_b() != stack) player.func_184611_a(hand, result.func_188398_b());
		return result.func_188397_a();
	}
}
