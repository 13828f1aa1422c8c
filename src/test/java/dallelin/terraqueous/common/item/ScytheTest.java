/*
 * Checks ItemScythe in its large and sickle forms. It covers what a swing at CENTRE cuts around it
 * under each value of the stack's "mode" byte, wear and drops, mode changes through PacketTool,
 * switching form by right-click, the sickle with and without func_70095_a(true), and creative use.
 * Swings call the item's block-break callback directly with GRASS at CENTRE, so CENTRE itself
 * keeps its block and only the neighbours are cut by the item.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ChatType;

import org.junit.Test;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.network.PacketTool;

public class ScytheTest extends ItemTestBase
{
	private static final BlockPos CENTRE = new BlockPos(0, 64, -2);
	/**
	 * GRASS and FERN differ only in the tall grass type property; items() tells their drops apart
	 * by damage 1 and 2.
	 */
	private static final IBlockState GRASS = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.GRASS);
	private static final IBlockState FERN = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.FERN);

	private ItemStack scythe(boolean sickle, int mode)
	{
		ItemStack stack = ItemScythe.newScythe(sickle);
		// The mode is written straight into the stack's tag, bypassing the packet. This relies on
		// newScythe giving the stack a tag.
		stack.func_77978_p().func_74774_a("mode", (byte) mode);
		return hold(stack);
	}

	/** On dirt: grass at the centre and east of it, a fern west, wool south. */
	private void field()
	{
		for (int x = -1; x <= 1; x++)
			for (int z = -3; z <= -1; z++)
				dirt(new BlockPos(x, 63, z));
		world.func_175656_a(CENTRE, GRASS);
		world.func_175656_a(CENTRE.func_177974_f(), GRASS);
		world.func_175656_a(CENTRE.func_177976_e(), FERN);
		world.func_175656_a(CENTRE.func_177968_d(), Blocks.field_150325_L.func_176223_P());
	}

	private boolean swing(ItemStack stack)
	{
		return stack.func_77973_b().func_179218_a(stack, world, GRASS, CENTRE, player);
	}

	private int items(int meta)
	{
		int count = 0;
		for (Entity entity : world.field_72996_f)
			if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == Item.func_150898_a(Blocks.field_150329_H) && ((EntityItem) entity).func_92059_d().func_77960_j() == meta) count++;
		return count;
	}

	@Test
	public void largeScytheHarvestsThePlantsAround()
	{
		field();
		ItemStack stack = scythe(false, 0);

		assertTrue(swing(stack));

		assertTrue(world.func_175623_d(CENTRE.func_177974_f()));
		assertTrue(world.func_175623_d(CENTRE.func_177976_e()));
		assertSame(Blocks.field_150325_L, world.func_180495_p(CENTRE.func_177968_d()).func_177230_c());
		// CENTRE keeps GRASS and the wool south stays, while the east and west plants are cut. The
		// swing costs one point of damage and leaves two drop entities of damage 1 and one of
		// damage 2.
		assertSame(GRASS, world.func_180495_p(CENTRE));
		assertEquals(1, stack.func_77952_i());
		assertEquals(2, items(1));
		assertEquals(1, items(2));
	}

	@Test
	public void modesChooseWhatElseIsCut()
	{
		field();
		// Mode 2 cuts the grass to the east but leaves the fern; mode 1 below cuts the fern but
		// still not the wool.
		swing(scythe(false, 2));
		assertTrue(world.func_175623_d(CENTRE.func_177974_f()));
		assertSame(FERN, world.func_180495_p(CENTRE.func_177976_e()));

		field();
		swing(scythe(false, 1));
		assertTrue(world.func_175623_d(CENTRE.func_177976_e()));
		assertSame(Blocks.field_150325_L, world.func_180495_p(CENTRE.func_177968_d()).func_177230_c());

		// Any (0) keeps to the broken block's kind, All (3) takes leaves too.
		field();
		world.func_175656_a(CENTRE.func_177984_a(), Values.blockTreeFoliage1.func_176223_P());
		swing(scythe(false, 0));
		assertSame(Values.blockTreeFoliage1, world.func_180495_p(CENTRE.func_177984_a()).func_177230_c());
		swing(scythe(false, 3));
		assertTrue(world.func_175623_d(CENTRE.func_177984_a()));
	}

	@Test
	public void modeChangesThroughTheToolPacket() throws ReflectiveOperationException
	{
		ItemStack stack = scythe(false, 0);

		serverReceives(new PacketTool(true), new PacketTool.Handler());
		// One true packet takes the mode from 0 to 1; two false packets then take it from 1 to 3.
		assertEquals(1, stack.func_77978_p().func_74771_c("mode"));
		serverReceives(new PacketTool(false), new PacketTool.Handler());
		serverReceives(new PacketTool(false), new PacketTool.Handler());
		assertEquals(3, stack.func_77978_p().func_74771_c("mode"));

		// The packet at index 2 must be a GAME_INFO chat message ending with the text of mode 3.
		SPacketChat message = (SPacketChat) player.field_71135_a.sentPackets.get(2);
		assertSame(ChatType.GAME_INFO, message.func_192590_c());
		assertTrue(message.func_148915_c().func_150260_c().endsWith("All: any leaves or plants"));
	}

	@Test
	public void rightClickSwitchesBetweenSickleAndScythe()
	{
		ItemStack stack = scythe(true, 0);

		// Right-clicking the sickle returns SUCCESS and turns it into the large scythe. With
		// func_70095_a(true), the right-click returns PASS and the form stays large.
		assertEquals(EnumActionResult.SUCCESS, stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
		assertFalse(ItemScythe.isSickle(stack));
		assertEquals("item.terraqueous.scythe.large", stack.func_77977_a());

		player.func_70095_a(true);
		assertEquals(EnumActionResult.PASS, stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
		assertFalse(ItemScythe.isSickle(stack));
	}

	@Test
	public void sickleCutsOnlyAtOrAboveThePlayersLevel()
	{
		field();
		ItemStack sickle = scythe(true, 0);
		// Plants at y 64, the player's foot height: without func_70095_a(true), the sickle swing
		// returns false and the grass to the east stays; with it, the swing returns true and cuts.
		assertFalse(swing(sickle));
		assertSame(GRASS, world.func_180495_p(CENTRE.func_177974_f()));

		player.func_70095_a(true);
		assertTrue(swing(sickle));
		assertTrue(world.func_175623_d(CENTRE.func_177974_f()));
	}

	@Test
	public void creativeCutsWithoutWearOrDrops()
	{
		field();
		player.field_71075_bZ.field_75098_d = true;
		ItemStack stack = scythe(false, 0);

		// In creative, the swing returns false yet still cuts the neighbours, with no damage added
		// and no drops.
		assertFalse(swing(stack));

		assertTrue(world.func_175623_d(CENTRE.func_177974_f()));
		assertEquals(0, stack.func_77952_i());
		assertEquals(0, items(1));
	}
}
