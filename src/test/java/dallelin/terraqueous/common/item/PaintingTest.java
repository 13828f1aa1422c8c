/*
 * Checks the painting items and their entities. It covers placing on the side of a block, choosing
 * art that fits the free wall, dropping the item when broken (but not for creative breakers or
 * with entity drops off), breaking when the wall is removed, and keeping art and position through
 * NBT save and spawn data. Entities are found by scanning the world's entity list for live
 * instances of a type.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.entity.EntityCloudPainting;
import dallelin.terraqueous.common.entity.EntityEarthPainting;
import dallelin.terraqueous.common.entity.EntityPaintingBase;

public class PaintingTest extends ItemTestBase
{
	/**
	 * Two blocks north of the player; its SOUTH face looks toward the player.
	 */
	private static final BlockPos WALL = new BlockPos(0, 64, -2);

	private <T extends Entity> List<T> entities(Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		// Entities with field_70128_L set are skipped, so ones still in the list but already dead
		// don't count.
		for (Entity entity : world.field_72996_f) if (type.isInstance(entity) && !entity.field_70128_L) found.add(type.cast(entity));
		return found;
	}

	@Test
	public void paintingPlacedAndBroken()
	{
		dirt(WALL);
		// In these tests, damage 1 places an EntityCloudPainting and damage 2 an
		// EntityEarthPainting.
		ItemStack stack = hold(new ItemStack(Values.itemMain, 1, 1));

		assertEquals(EnumActionResult.SUCCESS, useOn(WALL, EnumFacing.SOUTH));

		// The one-item stack is emptied by the placement.
		assertTrue(stack.func_190926_b());
		EntityCloudPainting painting = entities(EntityCloudPainting.class).get(0);
		assertEquals(0.5D, painting.field_70165_t, 1e-9);
		// The block at z -2 spans z -2 to -1, so its south face is at -1. The painting sits
		// 0.03125 out from it, at -0.96875, centred on x 0.5.
		assertEquals(-0.96875D, painting.field_70161_v, 1e-9);
		assertSame(EnumFacing.SOUTH, painting.field_174860_b);

		painting.func_85031_j(player);

		assertTrue(painting.field_70128_L);
		// The dead painting leaves one EntityItem holding the main item with damage 1, the same
		// kind that placed it.
		EntityItem drop = entities(EntityItem.class).get(0);
		assertSame(Values.itemMain, drop.func_92059_d().func_77973_b());
		assertEquals(1, drop.func_92059_d().func_77960_j());
	}

	@Test
	public void paintingPicksArtThatFitsItsWall()
	{
		// A wall 4 blocks wide (x -2 to 1) and 3 high (y 63 to 65), which is 64 by 48 at 16 per
		// block: the size limits asserted below.
		for (int x = -2; x <= 1; x++)
			for (int y = 63; y <= 65; y++)
				dirt(new BlockPos(x, y, -2));
		hold(new ItemStack(Values.itemMain, 1, 2));

		useOn(WALL, EnumFacing.SOUTH);

		EntityEarthPainting painting = entities(EntityEarthPainting.class).get(0);
		assertTrue(painting.art.sizeX <= 64 && painting.art.sizeY <= 48);
		assertTrue(painting.func_70518_d());
	}

	@Test
	public void paintingNeedsTheSideOfABlock()
	{
		dirt(WALL);
		ItemStack stack = hold(new ItemStack(Values.itemMain, 1, 1));

		assertEquals(EnumActionResult.FAIL, useOn(WALL, EnumFacing.UP));
		// Neither the top face of WALL nor the side at the second position, where this test set no
		// block, places anything.
		assertEquals(EnumActionResult.FAIL, useOn(WALL.func_177978_c().func_177978_c(), EnumFacing.SOUTH));

		assertEquals(1, stack.func_190916_E());
		assertTrue(entities(EntityPaintingBase.class).isEmpty());
	}

	@Test
	public void noPaintingDropsForCreativeBreakersOrWithoutEntityDrops()
	{
		dirt(WALL);
		// Both paintings are built directly next to WALL rather than through the item. The first
		// is broken with field_75098_d set, and the second with the doEntityDrops rule off. Both
		// must die, and neither may leave an EntityItem.
		EntityCloudPainting first = new EntityCloudPainting(world, WALL.func_177968_d(), EnumFacing.SOUTH);
		world.func_72838_d(first);
		player.field_71075_bZ.field_75098_d = true;
		first.func_85031_j(player);

		EntityCloudPainting second = new EntityCloudPainting(world, WALL.func_177968_d(), EnumFacing.SOUTH);
		world.func_72838_d(second);
		world.func_82736_K().func_82764_b("doEntityDrops", "false");
		player.field_71075_bZ.field_75098_d = false;
		second.func_85031_j(player);

		assertTrue(first.field_70128_L && second.field_70128_L);
		assertTrue(entities(EntityItem.class).isEmpty());
	}

	@Test
	public void paintingWithoutItsWallBreaks()
	{
		dirt(WALL);
		hold(new ItemStack(Values.itemMain, 1, 1));
		useOn(WALL, EnumFacing.SOUTH);
		EntityCloudPainting painting = entities(EntityCloudPainting.class).get(0);
		world.func_175698_g(WALL);

		// The loop makes 101 updates (0 to 100 inclusive), so a check made once every 100 updates
		// is reached at least once.
		for (int tick = 0; tick <= 100; tick++) painting.func_70071_h_();

		assertTrue(painting.field_70128_L);
		// Breaking off the wall drops exactly one item.
		assertEquals(1, entities(EntityItem.class).size());
	}

	@Test
	public void theArtIsSavedAndSentToClients()
	{
		for (int x = -2; x <= 1; x++)
			for (int y = 63; y <= 65; y++)
				dirt(new BlockPos(x, y, -2));
		EntityEarthPainting painting = new EntityEarthPainting(world, WALL.func_177968_d(), EnumFacing.SOUTH);
		// One instance is restored from NBT and the other from spawn data written by the original.
		// Each must give back the same art and position.
		EntityEarthPainting loaded = new EntityEarthPainting(world);
		loaded.func_70020_e(painting.func_189511_e(new NBTTagCompound()));
		ByteBuf buffer = Unpooled.buffer();
		painting.writeSpawnData(buffer);

		EntityEarthPainting copy = new EntityEarthPainting(world);
		copy.readSpawnData(buffer);

		// assertSame needs the read side to resolve to the very art object the original holds, not
		// an equal copy.
		assertSame(painting.art, loaded.art);
		assertEquals(painting.field_70161_v, loaded.field_70161_v, 1e-9);
		assertSame(painting.art, copy.art);
		assertSame(EnumFacing.SOUTH, copy.field_174860_b);
		assertEquals(painting.field_70165_t, copy.field_70165_t, 1e-9);
		assertEquals(painting.field_70163_u, copy.field_70163_u, 1e-9);
		assertEquals(painting.field_70161_v, copy.field_70161_v, 1e-9);
	}
}
