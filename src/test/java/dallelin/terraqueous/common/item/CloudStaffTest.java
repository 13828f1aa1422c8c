/*
 * Exercises ItemCloudStaff: drawing water and clouds in, placing each cloud kind, the full and
 * creative limits, the tooltip, the recipe that turns a full staff into cloud blocks, and mode
 * changes sent as a PacketTool. Helpers build the block states, place a block and call the staff's
 * break hook on it, and fill a 3x3 crafting grid. Amounts are set by writing "Amount" in the
 * stack's "Fluid" compound and read back through ItemCloudStaff.getBlockCount.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.block.BlockTypeBase;
import dallelin.terraqueous.common.block.BlockTypeCloud;
import dallelin.terraqueous.common.item.ItemCloudStaff.EnumMode;
import dallelin.terraqueous.common.network.PacketTool;

public class CloudStaffTest extends ItemTestBase
{
	private IBlockState cloud(CloudAPI.CloudType type) { return Values.blockClouds.func_176223_P().func_177226_a(CloudAPI.VARIANT, type); }

	private IBlockState vapor() { return Values.blockTypeCloud.func_176223_P().func_177226_a(BlockTypeCloud.VARIANT, BlockTypeBase.EnumType.COLORED); }

	/**
	 * Sets the block first, because the hook is given a state and position that must already exist
	 * in the world. The boolean the hook returns is passed back to the test.
	 */
	private boolean absorb(ItemStack staff, IBlockState state, BlockPos pos)
	{
		world.func_175656_a(pos, state);
		return staff.func_77973_b().func_179218_a(staff, world, state, pos, player);
	}

	private InventoryCrafting grid(ItemStack... stacks)
	{
		// The anonymous container answers true to func_75145_c, which is all the grid needs.
		// Stacks fill the slots from 0 upward in row order.
		InventoryCrafting grid = new InventoryCrafting(new Container()
		{
			@Override
			public boolean func_75145_c(EntityPlayer who) { return true; }
		}, 3, 3);
		for (int slot = 0; slot < stacks.length; slot++) grid.func_70299_a(slot, stacks[slot]);
		return grid;
	}

	@Test
	public void staffFillsFromTheWaterInSight()
	{
		BlockPos water = new BlockPos(0, 63, 0);
		world.func_175656_a(water, Blocks.field_150355_j.func_176223_P());
		// field_70125_A is set to 90 so the water below lies in line with the player's view, which
		// is what "in sight" depends on.
		player.field_70125_A = 90.0F;
		ItemStack staff = hold(ItemCloudStaff.newTool(EnumMode.LIGHT, false));

		assertEquals(EnumActionResult.SUCCESS, useOn(water, EnumFacing.UP));

		assertTrue(world.func_175623_d(water));
		// A LIGHT staff made unfilled starts at 0 blocks, so drawing one water block gives exactly
		// 1.0.
		assertEquals(1.0D, ItemCloudStaff.getBlockCount(staff), 0.0D);
	}

	@Test
	public void staffPlacesEachKindOfCloud()
	{
		EnumMode[] modes = { EnumMode.VAPOR, EnumMode.LIGHT, EnumMode.DENSE, EnumMode.STORM };
		IBlockState[] placed = { vapor(), cloud(CloudAPI.CloudType.LIGHT), cloud(CloudAPI.CloudType.DENSE), cloud(CloudAPI.CloudType.STORM) };
		player.func_70095_a(true);

		for (int index = 0; index < modes.length; index++)
		{
			// Each mode gets its own ground column at x = index, so earlier placements never block
			// later ones.
			BlockPos ground = new BlockPos(index, 63, -2);
			dirt(ground);
			ItemStack staff = hold(ItemCloudStaff.newTool(modes[index], true));

			assertEquals(EnumActionResult.SUCCESS, useOn(ground, EnumFacing.UP));

			assertSame(placed[index], world.func_180495_p(ground.func_177984_a()));
			// newTool(mode, true) holds 8 blocks, as the recipe test shows, so one placement
			// leaves 7.0.
			assertEquals(7.0D, ItemCloudStaff.getBlockCount(staff), 0.0D);
		}
	}

	@Test
	public void anEmptyStaffPlacesNothing()
	{
		BlockPos ground = new BlockPos(0, 63, -2);
		dirt(ground);
		player.func_70095_a(true);
		hold(ItemCloudStaff.newTool(EnumMode.LIGHT, false));

		// An empty staff answers PASS rather than FAIL, and the spot above the ground stays air.
		assertEquals(EnumActionResult.PASS, useOn(ground, EnumFacing.UP));
		assertTrue(world.func_175623_d(ground.func_177984_a()));
	}

	@Test
	public void staffAbsorbsTheCloudsItBreaks()
	{
		ItemStack staff = hold(ItemCloudStaff.newTool(EnumMode.LIGHT, false));

		assertTrue(absorb(staff, cloud(CloudAPI.CloudType.STORM), new BlockPos(0, 64, -2)));
		assertTrue(absorb(staff, vapor(), new BlockPos(1, 64, -2)));

		assertTrue(world.func_175623_d(new BlockPos(0, 64, -2)));
		assertTrue(world.func_175623_d(new BlockPos(1, 64, -2)));
		// Both absorbed blocks are removed, and a storm cloud plus vapor add up to 16.25, starting
		// from zero.
		assertEquals(16.25D, ItemCloudStaff.getBlockCount(staff), 0.0D);
	}

	@Test
	public void aFullStaffOrACreativeOneGainsNothing()
	{
		ItemStack full = hold(ItemCloudStaff.newTool(EnumMode.STORM, true));
		// This amount makes the staff count as full, so absorbing changes neither the block nor
		// "Amount".
		full.func_77978_p().func_74775_l("Fluid").func_74768_a("Amount", 1023500);
		absorb(full, cloud(CloudAPI.CloudType.LIGHT), new BlockPos(0, 64, -2));
		assertSame(cloud(CloudAPI.CloudType.LIGHT), world.func_180495_p(new BlockPos(0, 64, -2)));
		assertEquals(1023500, full.func_77978_p().func_74775_l("Fluid").func_74762_e("Amount"));

		// In creative the cloud is still removed, but the count stays at 0.
		player.field_71075_bZ.field_75098_d = true;
		ItemStack creative = hold(ItemCloudStaff.newTool(EnumMode.LIGHT, false));
		absorb(creative, cloud(CloudAPI.CloudType.DENSE), new BlockPos(1, 64, -2));
		assertTrue(world.func_175623_d(new BlockPos(1, 64, -2)));
		assertEquals(0.0D, ItemCloudStaff.getBlockCount(creative), 0.0D);
	}

	@Test
	public void tooltipTranslatesTheModeAndShowsTheBlocksLeftCutToTwoDecimals()
	{
		ItemStack staff = ItemCloudStaff.newTool(EnumMode.DENSE, true);
		staff.func_77978_p().func_74775_l("Fluid").func_74768_a("Amount", 2500);
		List<String> tooltip = new ArrayList<String>();
		staff.func_77973_b().func_77624_a(staff, world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
		// The expected list pins the wording, the line order, and the two-decimal cut of the block
		// count for an Amount of 2500.
		assertEquals(Arrays.asList("Mode: Dense Cloud", "Blocks to place: 0.62", "Sneak and scroll to change the mode"), tooltip);
	}

	@Test
	public void staffTurnsIntoEightBlocksInTheCraftingGrid()
	{
		InventoryCrafting grid = grid(ItemCloudStaff.newTool(EnumMode.DENSE, true));

		// func_192413_b finds the matching recipe. The result and the remaining items both come
		// from that one recipe and grid.
		IRecipe recipe = CraftingManager.func_192413_b(grid, world);
		ItemStack result = recipe.func_77572_b(grid);
		ItemStack left = recipe.func_179532_b(grid).get(0);

		assertSame(Values.blockClouds, net.minecraft.block.Block.func_149634_a(result.func_77973_b()));
		// The result is 8 cloud blocks with metadata 1. The staff stays in the grid, emptied to 0
		// blocks.
		assertEquals(1, result.func_77960_j());
		assertEquals(8, result.func_190916_E());
		assertSame(Values.itemCloudStaff, left.func_77973_b());
		assertEquals(0.0D, ItemCloudStaff.getBlockCount(left), 0.0D);
	}

	@Test
	public void theRecipeWantsOnlyStaffsHoldingEightBlocks()
	{
		ItemStack low = ItemCloudStaff.newTool(EnumMode.LIGHT, true);
		// An Amount of 7999 falls short of the eight blocks the recipe asks for. Any extra item in
		// the grid also leaves no match.
		low.func_77978_p().func_74775_l("Fluid").func_74768_a("Amount", 7999);

		assertNull(CraftingManager.func_192413_b(grid(low), world));
		assertNull(CraftingManager.func_192413_b(grid(ItemCloudStaff.newTool(EnumMode.LIGHT, true), new ItemStack(Blocks.field_150346_d)), world));
	}

	@Test
	public void modeChangesThroughTheToolPacket() throws ReflectiveOperationException
	{
		ItemStack staff = hold(ItemCloudStaff.newTool(EnumMode.LIGHT, false));

		// Each PacketTool(true) steps the mode back one place in the order VAPOR, LIGHT, DENSE,
		// STORM, wrapping around: LIGHT goes to VAPOR, then VAPOR to STORM.
		serverReceives(new PacketTool(true), new PacketTool.Handler());
		assertSame(EnumMode.VAPOR, ItemCloudStaff.getEnumMode(staff));
		serverReceives(new PacketTool(true), new PacketTool.Handler());
		assertSame(EnumMode.STORM, ItemCloudStaff.getEnumMode(staff));
		// Changing the mode of an empty staff must not add a "Fluid" compound.
		assertFalse(staff.func_77942_o() && staff.func_77978_p().func_74764_b("Fluid"));
	}
}
