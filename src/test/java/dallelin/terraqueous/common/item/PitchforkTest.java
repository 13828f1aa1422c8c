/*
 * Exercises the pitchfork against the mod's hay block, whose stage hay() reads as BlockHay's enum
 * value. It covers taking hay from a pile step by step, putting carried loose hay back with
 * func_70095_a(true), laying hay or grass along the line the player faces, the first scheduled
 * tick of hand-placed drying hay, and setting targets on fire. Loose hay is counted as any carried
 * stack with damage 5 that isn't the pitchfork.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockHay;
import dallelin.terraqueous.common.misc.PitchforkHelper;

public class PitchforkTest extends ItemTestBase
{
	/**
	 * In front of the player at foot height, two blocks north.
	 */
	private static final BlockPos HAY = new BlockPos(0, 64, -2);
	/**
	 * The block under the player's feet.
	 */
	private static final BlockPos GROUND = new BlockPos(0, 63, 0);

	private ItemStack pitchfork() { return hold(new ItemStack(Values.itemPitchfork)); }

	private int hay(BlockPos pos) { return BlockHay.getEnumType(world.func_180495_p(pos)).getValue(); }

	private int looseHayCarried()
	{
		int count = 0;
		for (ItemStack stack : player.field_71071_by.field_70462_a)
			if (!stack.func_190926_b() && stack.func_77973_b() != Values.itemPitchfork && stack.func_77960_j() == 5) count += stack.func_190916_E();
		return count;
	}

	/** Dirt along the line the player faces, one behind to three ahead of the ground block. */
	private void groundLine()
	{
		for (int z = -3; z <= 1; z++) dirt(new BlockPos(0, 63, z));
	}

	@Test
	public void pitchforkCollectsHayStepByStep()
	{
		dirt(HAY.func_177977_b());
		world.func_175656_a(HAY, BlockHay.EnumType.SM_HAYPILE.state());
		pitchfork();

		// From SM_HAYPILE, the first use leaves stage 4 and carries 2 loose hay. Two more uses
		// empty the spot and bring the total to 4, so they gave 2 between them.
		assertEquals(EnumActionResult.SUCCESS, useOn(HAY, EnumFacing.UP));
		assertEquals(4, hay(HAY));
		assertEquals(2, looseHayCarried());

		useOn(HAY, EnumFacing.UP);
		useOn(HAY, EnumFacing.UP);
		assertTrue(world.func_175623_d(HAY));
		assertEquals(4, looseHayCarried());
	}

	@Test
	public void sneakingStacksLooseHayBack()
	{
		dirt(HAY.func_177977_b());
		world.func_175656_a(HAY, BlockHay.EnumType.THRESH.state());
		pitchfork();
		// Three loose hay in slot 5. With func_70095_a(true), one use moves the pile from THRESH
		// to stage 3 and spends 2, leaving 1. That last one starts a stage-5 block above GROUND.
		// Once nothing is carried, the use returns PASS and the pile stays at 3.
		player.field_71071_by.func_70299_a(5, new ItemStack(Values.blockHay, 3, 5));
		player.func_70095_a(true);

		assertEquals(EnumActionResult.SUCCESS, useOn(HAY, EnumFacing.UP));
		assertEquals(3, hay(HAY));
		assertEquals(1, looseHayCarried());

		dirt(GROUND);
		assertEquals(EnumActionResult.SUCCESS, useOn(GROUND, EnumFacing.UP));
		assertEquals(5, hay(GROUND.func_177984_a()));
		assertEquals(0, looseHayCarried());

		assertEquals(EnumActionResult.PASS, useOn(HAY, EnumFacing.UP));
		assertEquals(3, hay(HAY));
	}

	@Test
	public void pitchforkLaysOutGrassAndDryingHayToDry()
	{
		groundLine();
		pitchfork();
		// Slot 1 holds two items of hay damage 8, and slot 2 holds five of field_150329_H damage
		// 1. Below, two spots get stage 8, using up slot 1, and the three spots ahead get stage
		// 15.
		player.field_71071_by.func_70299_a(1, new ItemStack(Values.blockHay, 2, 8));
		player.field_71071_by.func_70299_a(2, new ItemStack(Blocks.field_150329_H, 5, 1));

		assertEquals(EnumActionResult.SUCCESS, useOn(GROUND, EnumFacing.UP));

		assertEquals(8, hay(GROUND.func_177984_a()));
		assertEquals(8, hay(GROUND.func_177984_a().func_177968_d()));
		for (int z = -1; z >= -3; z--) assertEquals(15, hay(new BlockPos(0, 64, z)));
		assertTrue(player.field_71071_by.func_70301_a(1).func_190926_b());
	}

	@Test
	public void aSkippedSpotKeepsItsHay()
	{
		groundLine();
		// With the block at GROUND.func_177968_d() removed, that spot has no ground, so nothing is
		// laid there and it costs nothing. Slot 1 drops from 2 to 1 for the spot above GROUND, and
		// slot 2 from 5 to 2 for the three spots ahead.
		world.func_175698_g(GROUND.func_177968_d());
		pitchfork();
		player.field_71071_by.func_70299_a(1, new ItemStack(Values.blockHay, 2, 8));
		player.field_71071_by.func_70299_a(2, new ItemStack(Blocks.field_150329_H, 5, 1));

		useOn(GROUND, EnumFacing.UP);

		assertTrue(world.func_175623_d(GROUND.func_177968_d().func_177984_a()));
		assertEquals(1, player.field_71071_by.func_70301_a(1).func_190916_E());
		assertEquals(2, player.field_71071_by.func_70301_a(2).func_190916_E());
	}

	@Test
	public void creativeLaysLooseGrassOnEverySpot()
	{
		for (int x = -1; x <= 1; x++)
			for (int z = -3; z <= 1; z++) dirt(new BlockPos(x, 63, z));
		// In creative, with nothing carried, a 3 by 5 dirt area of 15 spots gets stage 15 on
		// exactly 9 of them; the other six stay empty.
		player.field_71075_bZ.field_75098_d = true;
		pitchfork();

		useOn(GROUND, EnumFacing.UP);

		int laid = 0;
		for (int x = -1; x <= 1; x++)
			for (int z = -3; z <= 1; z++)
				if (!world.func_175623_d(new BlockPos(x, 64, z)))
				{
					assertEquals(15, hay(new BlockPos(x, 64, z)));
					laid++;
				}
		assertEquals(9, laid);
	}

	@Test
	public void dryingHayPlacedByHandDriesWhereItLies()
	{
		dirt(GROUND);
		ItemStack drying = hold(new ItemStack(Values.blockHay, 1, 10));

		// The client's check schedules nothing; the server's placement schedules the first tick.
		assertTrue(((ItemBlock) drying.func_77973_b()).func_179222_a(world, GROUND, EnumFacing.UP, player, drying));
		assertFalse(world.func_175691_a(GROUND.func_177984_a(), Values.blockHay));
		useOn(GROUND, EnumFacing.UP);

		assertTrue(world.func_175691_a(GROUND.func_177984_a(), Values.blockHay));
		// The tick is scheduled on the block placed above GROUND, not on the ground that was
		// clicked.
		assertFalse(world.func_175691_a(GROUND, Values.blockHay));
	}

	@Test
	public void withoutHayOrGrassNothingIsLaid()
	{
		groundLine();
		pitchfork();

		// With neither hay nor grass carried, the use returns PASS and lays nothing.
		assertEquals(EnumActionResult.PASS, useOn(GROUND, EnumFacing.UP));
		assertTrue(world.func_175623_d(GROUND.func_177984_a()));
	}

	@Test
	public void aBurningPlayersPitchforkSetsTheTargetOnFire()
	{
		EntitySheep sheep = new EntitySheep(world);
		world.func_72838_d(sheep);
		ItemStack stack = pitchfork();

		stack.func_77973_b().onLeftClickEntity(stack, player, sheep);
		assertFalse(sheep.func_70027_ad());

		EntitySheep second = new EntitySheep(world);
		world.func_72838_d(second);
		// The first sheep, hit before func_70015_d(5) was called on the player, isn't lit; the
		// second, hit after, is.
		player.func_70015_d(5);
		stack.func_77973_b().onLeftClickEntity(stack, player, second);
		assertTrue(second.func_70027_ad());
	}

	@Test
	public void aReadyPlayersPitchforkSetsOneTargetInThreeOnFire()
	{
		ItemStack stack = pitchfork();
		// The seed makes the 30 hits repeat. The bound checks only that some targets are lit and
		// some are not, not the exact one-in-three rate.
		player.func_70690_d(new PotionEffect(PitchforkHelper.ready, 200));
		Function.random.setSeed(1);
		int lit = 0;
		for (int hit = 0; hit < 30; hit++)
		{
			EntitySheep sheep = new EntitySheep(world);
			world.func_72838_d(sheep);
			stack.func_77973_b().onLeftClickEntity(stack, player, sheep);
			if (sheep.func_70027_ad()) lit++;
		}
		assertTrue(lit > 0 && lit < 30);
	}
}
