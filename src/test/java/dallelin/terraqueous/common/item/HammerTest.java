/*
 * Tests ItemHammer: turning a block's facing, and, for the charged variant with metadata 1, an arc
 * that strikes around the block in sight. The arc spends charge, which is kept as the short
 * "charge" in the stack's tag. Charge starts at 25 and drops by one per arc unless the player is
 * in creative. It is not spent when there is no target, and processStack refills it to 25.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import dallelin.core.common.tileentity.TileEntityFacingBase;
import dallelin.terraqueous.Values;

public class HammerTest extends ItemTestBase
{
	private static final BlockPos TARGET = new BlockPos(0, 65, -5);

	/**
	 * Throws when the stack has no tag yet. Tests call it only after a use or their own setup has
	 * created one.
	 */
	private short charge(ItemStack hammer) { return hammer.func_77978_p().func_74765_d("charge"); }

	@Test
	public void hammerRotatesABlock()
	{
		// The bench's tile entity holds the facing. One use turns it once, to
		// before.func_176746_e().
		BlockPos bench = new BlockPos(0, 64, -2);
		world.func_175656_a(bench, Values.blockCrafting.func_176203_a(5));
		TileEntityFacingBase tile = (TileEntityFacingBase) world.func_175625_s(bench);
		EnumFacing before = tile.getFacing();
		hold(new ItemStack(Values.itemHammer));

		assertEquals(EnumActionResult.SUCCESS, useOn(bench, EnumFacing.UP));

		assertSame(before.func_176746_e(), tile.getFacing());
	}

	@Test
	public void chargedHammerArcsToTheBlockInSightAndStrikesAroundIt()
	{
		dirt(TARGET);
		EntitySheep sheep = new EntitySheep(world);
		// The sheep stands near the dirt at TARGET. After the arc it has 3.0 health and is
		// burning.
		sheep.func_70107_b(-0.8D, 65.0D, -3.5D);
		world.func_72838_d(sheep);
		ItemStack hammer = hold(new ItemStack(Values.itemHammer, 1, 1));

		hammer.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);

		assertEquals(24, charge(hammer));
		assertEquals(3.0F, sheep.func_110143_aJ(), 0.0F);
		assertTrue(sheep.func_70027_ad());
	}

	@Test
	public void hammerArcsOnlyWithChargeAndASpotToStrike()
	{
		// Metadata 0 carries no charge: the use answers PASS, and the stack gets no tag at all.
		ItemStack plain = hold(new ItemStack(Values.itemHammer, 1, 0));
		assertEquals(EnumActionResult.PASS, plain.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
		assertEquals(null, plain.func_77978_p());

		ItemStack charged = hold(new ItemStack(Values.itemHammer, 1, 1));
		charged.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// There is no dirt at TARGET yet, so there is nothing to strike and the charge stays at
		// 25.
		assertEquals(25, charge(charged));

		dirt(TARGET);
		// With charge at 0, the use leaves it at 0 rather than taking it negative.
		charged.func_77978_p().func_74777_a("charge", (short) 0);
		charged.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertEquals(0, charge(charged));
	}

	@Test
	public void creativeArcsSpendNoCharge()
	{
		dirt(TARGET);
		player.field_71075_bZ.field_75098_d = true;
		ItemStack hammer = hold(new ItemStack(Values.itemHammer, 1, 1));

		hammer.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);

		assertEquals(25, charge(hammer));
	}

	/** Its activation in the storm forge: StormForgeTest. */
	@Test
	public void stormForgeRechargesTheHammerToFull()
	{
		ItemHammer item = (ItemHammer) Values.itemHammer;
		ItemStack hammer = new ItemStack(item, 1, 1);
		hammer.func_77982_d(new net.minecraft.nbt.NBTTagCompound());
		hammer.func_77978_p().func_74777_a("charge", (short) 3);

		// With the flag true, the charge goes from 3 to 25.
		item.processStack(hammer, 0, true, world, new BlockPos(0, 64, 0));

		assertEquals(25, charge(hammer));
	}
}
