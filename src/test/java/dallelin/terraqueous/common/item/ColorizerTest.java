/*
 * Checks ItemColorizer's charge and colour handling: painting blocks, copying a block's colour
 * while sneaking, dyeing sheep, recharging by use in the air, settings sent as a PacketColorizer,
 * and turning glass and clay into their stained forms. Charge is tracked as item damage, which
 * each use raises and recharging lowers. The current colour is an RGB16 index from
 * RGB16Helper.getIndexFor. All block tests act on the one position BLOCK through useOn, using the
 * SOUTH face.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.BlockColored;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.network.PacketColorizer;

public class ColorizerTest extends ItemTestBase
{
	private static final BlockPos BLOCK = new BlockPos(0, 64, -2);

	/**
	 * The damage argument sets how much charge is already spent. The stack returned by hold is
	 * handed back so tests keep a reference to the held stack.
	 */
	private ItemStack colorizer(String color, int damage)
	{
		ItemStack stack = new ItemStack(Values.itemColorizer, 1, damage);
		((ItemColorizer) Values.itemColorizer).setRGB16(stack, RGB16Helper.getIndexFor(color));
		return hold(stack);
	}

	private void wool(EnumDyeColor color)
	{
		world.func_175656_a(BLOCK, Blocks.field_150325_L.func_176223_P().func_177226_a(BlockColored.field_176581_a, color));
	}

	private EnumDyeColor woolColor() { return world.func_180495_p(BLOCK).func_177229_b(BlockColored.field_176581_a); }

	@Test
	public void colorizerPaintsABlockForFourCharge()
	{
		wool(EnumDyeColor.WHITE);
		ItemStack stack = colorizer("red", 0);

		assertEquals(EnumActionResult.SUCCESS, useOn(BLOCK, EnumFacing.SOUTH));

		assertSame(EnumDyeColor.RED, woolColor());
		// Painting raises the damage by 4, from 0 to 4.
		assertEquals(4, stack.func_77952_i());
	}

	@Test
	public void sneakingCopiesTheBlockColourForTwoCharge()
	{
		wool(EnumDyeColor.BLUE);
		ItemStack stack = colorizer("red", 0);
		player.func_70095_a(true);

		assertEquals(EnumActionResult.SUCCESS, useOn(BLOCK, EnumFacing.SOUTH));

		assertEquals(RGB16Helper.getIndexFor("blue"), ((ItemColorizer) Values.itemColorizer).getRGB16(stack));
		// Copying takes the blue from the wool into the colorizer and raises the damage by 2. The
		// block itself is left as it was.
		assertEquals(2, stack.func_77952_i());
		assertSame(EnumDyeColor.BLUE, woolColor());
	}

	@Test
	public void colorizerDyesASheep()
	{
		EntitySheep sheep = new EntitySheep(world);
		world.func_72838_d(sheep);
		ItemStack stack = colorizer("lime", 0);

		assertTrue(stack.func_77973_b().func_111207_a(stack, player, sheep, EnumHand.MAIN_HAND));

		assertSame(EnumDyeColor.LIME, sheep.func_175509_cj());
		// Dyeing a sheep costs 1.
		assertEquals(1, stack.func_77952_i());
	}

	@Test
	public void shakingInTheAirRecharges()
	{
		ItemStack stack = colorizer("red", 10);

		stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// Each use in the air removes 4 damage and stops at 0: 10 goes to 6, then 2, then 0 rather
		// than -2.
		assertEquals(6, stack.func_77952_i());
		stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertEquals(0, stack.func_77952_i());

		ItemStack creative = colorizer("red", 10);
		player.field_71075_bZ.field_75098_d = true;
		creative.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// In creative the use leaves the damage at 10.
		assertEquals(10, creative.func_77952_i());
	}

	@Test
	public void presetsAndColourArriveThroughThePacket() throws ReflectiveOperationException
	{
		ItemStack stack = colorizer("white", 0);
		short sky = RGB16Helper.getIndexFor("light_blue");

		// Index 3 writes a named preset. Index -1 with an empty name sets the current colour
		// instead, as the checks below show.
		serverReceives(new PacketColorizer(3, sky, "Sky"), new PacketColorizer.Handler());
		serverReceives(new PacketColorizer(-1, sky, ""), new PacketColorizer.Handler());

		NBTTagCompound preset = ((ItemColorizer) Values.itemColorizer).getNBTTagList(stack).func_150305_b(3);
		assertEquals(sky, preset.func_74765_d("rgb16"));
		assertEquals("Sky", preset.func_74779_i("name"));
		// Slot 2 was never written, so it keeps its placeholder name.
		assertEquals("\u00a7o<not set>", ((ItemColorizer) Values.itemColorizer).getNBTTagList(stack).func_150305_b(2).func_74779_i("name"));
		assertEquals(sky, ((ItemColorizer) Values.itemColorizer).getRGB16(stack));
	}

	@Test
	public void colorizerNeedsChargeLeftAndAColourToChange()
	{
		wool(EnumDyeColor.WHITE);
		// At damage 510 too little charge is left, so the use fails and changes neither the block
		// nor the damage.
		ItemStack low = colorizer("red", 510);
		assertEquals(EnumActionResult.FAIL, useOn(BLOCK, EnumFacing.SOUTH));
		assertSame(EnumDyeColor.WHITE, woolColor());
		assertEquals(510, low.func_77952_i());

		// Painting white wool white also fails, and it spends nothing.
		ItemStack same = colorizer("white", 0);
		assertEquals(EnumActionResult.FAIL, useOn(BLOCK, EnumFacing.SOUTH));
		assertEquals(0, same.func_77952_i());
	}

	@Test
	public void glassAndClayTurnIntoTheirStainedForms()
	{
		colorizer("red", 0);
		world.func_175656_a(BLOCK, Blocks.field_150359_w.func_176223_P());
		useOn(BLOCK, EnumFacing.SOUTH);
		assertSame(Blocks.field_150399_cn, world.func_180495_p(BLOCK).func_177230_c());
		// Stained glass takes the red dye's metadata. For clay, the test checks only that the
		// metadata is non-zero.
		assertEquals(EnumDyeColor.RED.func_176765_a(), Blocks.field_150399_cn.func_176201_c(world.func_180495_p(BLOCK)));

		world.func_175656_a(BLOCK, Blocks.field_150405_ch.func_176223_P());
		useOn(BLOCK, EnumFacing.SOUTH);
		assertSame(Blocks.field_150406_ce, world.func_180495_p(BLOCK).func_177230_c());
		assertFalse(Blocks.field_150406_ce.func_176201_c(world.func_180495_p(BLOCK)) == 0);
	}
}
