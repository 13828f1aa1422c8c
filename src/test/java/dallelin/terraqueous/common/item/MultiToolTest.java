/*
 * Exercises ItemMultiTool stacks made by newTool. It covers mode changes and the dig speed of each
 * mode, tilling and mining a 3x3 area, smelted drops, dig speed shared across the area, the weapon
 * mode's damage and fire, and the broken state at full damage. Breaks go through the player's
 * field_71134_c at CENTRE, so the full path a player's break takes runs, including Forge break
 * events and the mod's harvest handler. Setting func_70095_a(true) on the player is what limits an
 * action to the one block.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.Test;

import dallelin.core.common.Function;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockEarthOre;
import dallelin.terraqueous.common.item.ItemMultiTool.EnumType;

public class MultiToolTest extends ItemTestBase
{
	/**
	 * One above the player's feet and two blocks north. The 3x3 around it spans x -1 to 1 and y 64
	 * to 66 on the plane z = -2, which faces the player.
	 */
	private static final BlockPos CENTRE = new BlockPos(0, 65, -2);

	/**
	 * Each call builds a new tool and puts it in the main hand, replacing whatever was held.
	 */
	private ItemStack multitool(EnumType type) { return hold(ItemMultiTool.newTool(type)); }

	/**
	 * Adds a second player to the world as something to hit; the random UUID keeps each target
	 * distinct within one test.
	 */
	private EntityPlayerMP target()
	{
		EntityPlayerMP target = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "Target"));
		world.func_72838_d(target);
		return target;
	}

	@Test
	public void modesActAsTheirTool()
	{
		ItemStack stack = multitool(EnumType.PICKAXE);
		// A speed of 12.0F in PICKAXE mode against this block, and 1.5F after the switch, shows
		// that the speed follows the mode.
		assertEquals(12.0F, stack.func_77973_b().func_150893_a(stack, Blocks.field_150377_bs.func_176223_P()), 0.0F);

		// Stepping with false goes from PICKAXE to SHOVEL and returns true; two steps with true
		// then go from SHOVEL to WEAPON.
		assertTrue(((ItemMultiTool) Values.itemMultiTool).changeMode(player, stack, false));
		assertSame(EnumType.SHOVEL, ItemMultiTool.getEnumType(stack));
		assertEquals("item.terraqueous.multitool.shovel", stack.func_77977_a());
		assertEquals(1.5F, stack.func_77973_b().func_150893_a(stack, Blocks.field_150377_bs.func_176223_P()), 0.0F);

		((ItemMultiTool) Values.itemMultiTool).changeMode(player, stack, true);
		((ItemMultiTool) Values.itemMultiTool).changeMode(player, stack, true);
		assertSame(EnumType.WEAPON, ItemMultiTool.getEnumType(stack));
	}

	@Test
	public void hoeModeTillsTheThreeByThreeAround()
	{
		// Nine blocks at y 63 under the plane z -3 to -1, with the clicked block (0, 63, -2) at
		// their centre.
		for (int x = -1; x <= 1; x++)
			for (int z = -3; z <= -1; z++) world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150349_c.func_176223_P());
		ItemStack stack = multitool(EnumType.HOE);

		assertEquals(EnumActionResult.SUCCESS, useOn(new BlockPos(0, 63, -2), EnumFacing.UP));

		for (int x = -1; x <= 1; x++)
			for (int z = -3; z <= -1; z++) assertSame(Blocks.field_150458_ak, world.func_180495_p(new BlockPos(x, 63, z)).func_177230_c());
		// The held stack is still the same instance after nine blocks are tilled, so the action
		// neither replaced nor used up the tool.
		assertSame(stack, player.func_184614_ca());

		world.func_175656_a(new BlockPos(5, 63, 5), Blocks.field_150349_c.func_176223_P());
		world.func_175656_a(new BlockPos(6, 63, 5), Blocks.field_150349_c.func_176223_P());
		// With func_70095_a(true), only the clicked block at (5, 63, 5) changes; its neighbour at
		// (6, 63, 5) keeps its block.
		player.func_70095_a(true);
		useOn(new BlockPos(5, 63, 5), EnumFacing.UP);
		assertSame(Blocks.field_150458_ak, world.func_180495_p(new BlockPos(5, 63, 5)).func_177230_c());
		assertSame(Blocks.field_150349_c, world.func_180495_p(new BlockPos(6, 63, 5)).func_177230_c());
	}

	@Test
	public void pickaxeModeMinesTheThreeByThreeFacingThePlayer()
	{
		for (int x = -1; x <= 1; x++)
			for (int y = 64; y <= 66; y++) world.func_175656_a(new BlockPos(x, y, -2), Blocks.field_150377_bs.func_176223_P());
		ItemStack stack = multitool(EnumType.PICKAXE);

		// Breaking through the interaction manager fires the same hooks as a player's break, and
		// the harvest handler needs them to move the drops into the inventory.
		player.field_71134_c.func_180237_b(CENTRE);

		// The mod's harvest handler hands the multitool's drops straight to the player (end stone doesn't smelt).
		int drops = 0;
		for (ItemStack carried : player.field_71071_by.field_70462_a)
			if (carried.func_77973_b() == Item.func_150898_a(Blocks.field_150377_bs)) drops += carried.func_190916_E();
		// Nine blocks at one item each, all of them carried. The empty search within 2 blocks of
		// CENTRE shows that no item was spilled into the world.
		assertEquals(9, drops);
		assertTrue(world.func_72872_a(net.minecraft.entity.item.EntityItem.class, new net.minecraft.util.math.AxisAlignedBB(CENTRE).func_186662_g(2.0D)).isEmpty());
		for (int x = -1; x <= 1; x++)
			for (int y = 64; y <= 66; y++)
				assertTrue(world.func_175623_d(new BlockPos(x, y, -2)));
	}

	/** Protects one spot from breaking, as a claim mod does. */
	public static class Guard
	{
		private final BlockPos guarded;

		public Guard(BlockPos guarded) { this.guarded = guarded; }

		/**
		 * Cancels only events at the guarded position; breaks anywhere else go ahead.
		 */
		@SubscribeEvent
		public void onBreak(BlockEvent.BreakEvent event) { if (event.getPos().equals(guarded)) event.setCanceled(true); }
	}

	@Test
	public void eachMinedNeighbourAsksTheBreakEventAgain()
	{
		for (int x = -1; x <= 1; x++)
			for (int y = 64; y <= 66; y++) world.func_175656_a(new BlockPos(x, y, -2), Blocks.field_150377_bs.func_176223_P());
		// The first break runs without the guard. The nine blocks are then set again, so the
		// guarded break starts from a full area.
		multitool(EnumType.PICKAXE);
		player.field_71134_c.func_180237_b(CENTRE);

		BlockPos guarded = new BlockPos(1, 65, -2);
		Guard guard = new Guard(guarded);
		// Unregistered in finally, so the guard can't cancel breaks in later tests that share the
		// event bus.
		MinecraftForge.EVENT_BUS.register(guard);
		try
		{
			for (int x = -1; x <= 1; x++)
				for (int y = 64; y <= 66; y++) world.func_175656_a(new BlockPos(x, y, -2), Blocks.field_150377_bs.func_176223_P());
			player.field_71134_c.func_180237_b(CENTRE);
		}
		finally
		{
			MinecraftForge.EVENT_BUS.unregister(guard);
		}
		// Only the guarded neighbour survives, while its mirror at x -1 is gone. So each neighbour
		// posts its own break event rather than riding on the centre's.
		assertFalse(world.func_175623_d(guarded));
		assertTrue(world.func_175623_d(new BlockPos(-1, 65, -2)));
	}

	@Test
	public void pickaxeModeSmeltsEveryItemOfADrop()
	{
		// The seed of 3 makes the drop counts repeat; the bound checked below would hold for any
		// seed.
		Function.random.setSeed(3);
		ItemStack stack = multitool(EnumType.PICKAXE);
		player.func_70095_a(true);
		// Eight times, the ore is set at CENTRE and broken alone, with func_70095_a(true).
		for (int i = 0; i < 8; i++)
		{
			world.func_175656_a(CENTRE, BlockEarthOre.EnumType.BURNIUM_ORE.state());
			player.field_71134_c.func_180237_b(CENTRE);
		}

		// Each ore drops one or two burnium dusts, each smelted to a gem.
		int gems = 0;
		for (ItemStack carried : player.field_71071_by.field_70462_a)
			if (ItemStack.func_179545_c(carried, Values.stacks.get("burnium_gem"))) gems += carried.func_190916_E();
		// Eight ores giving one or two dusts each yield 8 to 16 gems. Requiring more than 8 proves
		// that at least one drop had two items and that both were smelted, not only the first.
		assertTrue(gems > 8 && gems <= 16);
	}

	@Test
	public void miningOreWithEffectiveNeighboursSharesTheirSpeedWithoutReenteringTheHandler()
	{
		IBlockState ore = Values.blockEarthOre.func_176223_P();
		for (int x = -1; x <= 1; x++)
			for (int y = 64; y <= 66; y++) world.func_175656_a(new BlockPos(x, y, -2), ore);
		multitool(EnumType.PICKAXE);
		player.func_70095_a(true);
		// Measured with func_70095_a(true), so the area rule is off and this is the speed for one
		// block.
		float alone = player.getDigSpeed(ore, CENTRE);
		player.func_70095_a(false);

		// Nine like blocks: (9 speeds / 9 hardnesses) * hardness / (8 * 0.75).
		assertEquals(alone / 6.0F, player.getDigSpeed(ore, CENTRE), 1e-4F);
	}

	@Test
	public void sneakingOrOtherModesMineOneBlock()
	{
		for (int x = -1; x <= 1; x++) world.func_175656_a(new BlockPos(x, 65, -2), Blocks.field_150377_bs.func_176223_P());
		ItemStack stack = multitool(EnumType.HOE);
		// The item's block-break callback is called directly with CENTRE, once in HOE mode and
		// once in PICKAXE mode with func_70095_a(true). The neighbours at x 1 and x -1 must
		// survive both calls.
		stack.func_77973_b().func_179218_a(stack, world, Blocks.field_150377_bs.func_176223_P(), CENTRE, player);

		player.func_70095_a(true);
		ItemStack pickaxe = multitool(EnumType.PICKAXE);
		pickaxe.func_77973_b().func_179218_a(pickaxe, world, Blocks.field_150377_bs.func_176223_P(), CENTRE, player);

		assertFalse(world.func_175623_d(new BlockPos(1, 65, -2)));
		assertFalse(world.func_175623_d(new BlockPos(-1, 65, -2)));
	}

	@Test
	public void weaponModeHitsHarderAndSetsOnFire()
	{
		EntityPlayerMP struck = target();
		ItemStack weapon = multitool(EnumType.WEAPON);
		weapon.func_77973_b().onLeftClickEntity(weapon, player, struck);

		EntityPlayerMP tilled = target();
		ItemStack hoe = multitool(EnumType.HOE);
		hoe.func_77973_b().onLeftClickEntity(hoe, player, tilled);

		// Starting from 20, the weapon hit removes 7 plus 7/3, leaving about 10.667, and sets the
		// target on fire. The HOE hit removes only 1, leaving 19, and no fire.
		assertEquals(20.0F - 7.0F - 7.0F / 3.0F, struck.func_110143_aJ(), 1e-4F);
		assertTrue(struck.func_70027_ad());
		assertEquals(19.0F, tilled.func_110143_aJ(), 1e-4F);
		assertFalse(tilled.func_70027_ad());
	}

	@Test
	public void multitoolNeverBreaksButTurnsBroken()
	{
		ItemStack stack = multitool(EnumType.PICKAXE);
		// One below the maximum damage, so a single hit brings the stack to the maximum.
		stack.func_77964_b(stack.func_77958_k() - 1);

		stack.func_77973_b().onLeftClickEntity(stack, player, target());

		assertEquals(1, stack.func_190916_E());
		// The count stays 1 and the damage equals the maximum, so the stack is not used up. It
		// reads as BROKEN, and changeMode refuses to switch.
		assertEquals(stack.func_77958_k(), stack.func_77952_i());
		assertSame(EnumType.BROKEN, ItemMultiTool.getEnumType(stack));
		assertFalse(((ItemMultiTool) Values.itemMultiTool).changeMode(player, stack, true));

		// Lowering the damage to 100 makes getEnumType report PICKAXE again. So BROKEN follows
		// from the damage value, while the stored mode is kept.
		stack.func_77964_b(100);
		assertSame(EnumType.PICKAXE, ItemMultiTool.getEnumType(stack));
	}
}
