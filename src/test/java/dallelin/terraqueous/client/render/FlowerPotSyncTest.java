/*
 * Checks that the client's copy of a flower pot follows what the server does to it. A pot is
 * placed on dirt, read once from the client world, then planted and emptied through the
 * server-side click handler. The same client object `seen` is asserted on after each step, so the
 * test only passes if the client updates that tile entity in place rather than replacing it.
 */
package dallelin.terraqueous.client.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.Test;

import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFlowers;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

public class FlowerPotSyncTest
{
	@Test
	public void aPotSeenEmptyDrawsThePlantPlantedLater()
	{
		EntityPlayerMP player = ClientFixture.join();
		World world = player.field_70170_p;
		// The pot is placed on top of the block below POS, so the dirt set here is its floor and
		// the pot itself lands at POS, where the client lookup reads.
		world.func_175656_a(ClientFixture.POS.func_177977_b(), Blocks.field_150346_d.func_176223_P());
		ItemStack pot = new ItemStack(Values.blockFlowerPot);
		player.func_184611_a(EnumHand.MAIN_HAND, pot);
		player.field_71134_c.func_187251_a(player, world, pot, EnumHand.MAIN_HAND, ClientFixture.POS.func_177977_b(), EnumFacing.UP, 0.5F, 1.0F, 0.5F);
		// Read from the client's world, not the server's, and kept; every later assertion uses
		// this same object.
		TileEntityFlowerPot seen = (TileEntityFlowerPot) Minecraft.func_71410_x().field_71441_e.func_175625_s(ClientFixture.POS);
		// The first frame draws the empty pot.
		assertEquals(TileEntityFlowerPot.RenderStyle.NONE, seen.getRenderStyle());

		ItemStack flower = new ItemStack(Values.blockFlowerSingle, 1, BlockFlowers.EnumType.RED.getValue());
		player.func_184611_a(EnumHand.MAIN_HAND, flower);
		// The flower is used on POS itself, the pot, not the block below, so the click plants into
		// the pot instead of placing a new block.
		player.field_71134_c.func_187251_a(player, world, flower, EnumHand.MAIN_HAND, ClientFixture.POS, EnumFacing.UP, 0.5F, 1.0F, 0.5F);

		assertNotNull(seen.getPlantStack());
		assertNotEquals(TileEntityFlowerPot.RenderStyle.NONE, seen.getRenderStyle());

		// Taken out by a sneaking player's empty hand, the plant is drawn no more.
		player.func_70095_a(true);
		// The hand is emptied after sneaking is set, and the test expects the click at POS with
		// that empty stack to take the plant out.
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		player.field_71134_c.func_187251_a(player, world, ItemStack.field_190927_a, EnumHand.MAIN_HAND, ClientFixture.POS, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
		assertNull(seen.getPlantStack());
		assertEquals(TileEntityFlowerPot.RenderStyle.NONE, seen.getRenderStyle());
	}
}
