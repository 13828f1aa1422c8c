/*
 * Checks the right-click and use-on-block behaviour of the main item for two damage values, on a
 * fresh world from ItemTestBase. Damage 109 used on the block at TABLE turns it into
 * Values.blockEnderTable, consumes one item and gives an item back. Used on dirt, it leaves the
 * block and the stack alone. Damage 477 asks the registered GUI handler for id 5, or sends a chat
 * message when a needed block is missing. Tests that swap shared state (the mod's GUI handler,
 * Values.blockCrafting) put it back in finally blocks, so later tests see the mod as it was
 * started.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.junit.Test;

import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;

public class ItemMainTest extends ItemTestBase
{
	/**
	 * Two blocks north of the player's feet at (0.5, 64, 0.5) and at the same height, so it lies
	 * in front of the player.
	 */
	private static final BlockPos TABLE = new BlockPos(0, 64, -2);

	@Test
	public void enderBookTurnsAnEnchantingTableIntoTheEnderTable()
	{
		world.func_175656_a(TABLE, Blocks.field_150381_bn.func_176223_P());
		// A count of two lets the test see that exactly one is consumed, rather than only that the
		// stack emptied.
		ItemStack book = hold(new ItemStack(Values.itemMain, 2, 109));

		assertEquals(EnumActionResult.SUCCESS, useOn(TABLE, EnumFacing.UP));

		assertSame(Values.blockEnderTable, world.func_180495_p(TABLE).func_177230_c());
		assertEquals(1, book.func_190916_E());
		// The used item must come back as a separate stack of Items.field_151122_aG in the
		// player's inventory.
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151122_aG)));
	}

	@Test
	public void enderBookLeavesOtherBlocks()
	{
		dirt(TABLE);
		ItemStack book = hold(new ItemStack(Values.itemMain, 1, 109));

		// PASS with the count still 1 shows the item declines a block it doesn't convert and
		// consumes nothing.
		assertEquals(EnumActionResult.PASS, useOn(TABLE, EnumFacing.UP));

		assertSame(Blocks.field_150346_d, world.func_180495_p(TABLE).func_177230_c());
		assertEquals(1, book.func_190916_E());
	}

	@Test
	public void stormScrollOpensGui5()
	{
		final List<Integer> asked = new ArrayList<Integer>();
		// Registering a handler for Terraqueous.INSTANCE replaces the mod's proxy as the handler
		// until the finally block registers Terraqueous.proxy again. Ids are recorded only for
		// this test's player and world, so requests from anything else are not counted.
		NetworkRegistry.INSTANCE.registerGuiHandler(Terraqueous.INSTANCE, new IGuiHandler()
		{
			@Override
			public Object getServerGuiElement(int id, EntityPlayer who, World in, int x, int y, int z)
			{
				if (who == player && in == world) asked.add(id);
				return null;
			}

			@Override
			public Object getClientGuiElement(int id, EntityPlayer who, World in, int x, int y, int z) { return null; }
		});
		try
		{
			ItemStack scroll = hold(new ItemStack(Values.itemMain, 1, 477));

			assertEquals(EnumActionResult.SUCCESS, scroll.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
			// Using the scroll on a block returns FAIL. Together with the single recorded id
			// below, this shows that only the right-click asked for a GUI.
			assertEquals(EnumActionResult.FAIL, useOn(TABLE, EnumFacing.UP));
		}
		finally
		{
			NetworkRegistry.INSTANCE.registerGuiHandler(Terraqueous.INSTANCE, Terraqueous.proxy);
		}

		// Exactly one request was made, and it was for id 5.
		assertEquals(1, asked.size());
		assertEquals(5, (int) asked.get(0));
	}

	@Test
	public void stormScrollWithoutItsBlocksSaysSo()
	{
		Block crafting = Values.blockCrafting;
		// With Values.blockCrafting cleared, the scroll finds a required block missing. Restoring
		// it in finally keeps the shared Values intact for other tests even if the call throws.
		Values.blockCrafting = null;
		try
		{
			hold(new ItemStack(Values.itemMain, 1, 477)).func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		}
		finally
		{
			Values.blockCrafting = crafting;
		}

		// The text is compared with the localised text for the same key, so the check holds
		// whatever language is loaded.
		assertEquals(I18n.func_74838_a("info.terraqueous.missingblocks.txt"), player.receivedMessages.get(0).func_150260_c());
	}
}
