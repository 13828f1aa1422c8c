/*
 * Tests earth ore blocks set one below POS, in the floor the player stands on. Harvest tests break
 * the block through the player and count the item entities it leaves, checking them by ore
 * dictionary name or by metadata. standOnOre lets an entity step down onto the ore so its touch
 * effects run, and the rotation tests cycle a crafted block's style through rotateBlock.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.oredict.OreDictionary;

import dallelin.terraqueous.Values;

public class EarthOreTest extends BlockTestBase
{
	/**
	 * At y 63 in the dirt floor, so an entity at y 64 stands right on it.
	 */
	private static final BlockPos ORE = POS.func_177977_b();

	private boolean isOre(ItemStack stack, String name)
	{
		// True if any of the stack's ore dictionary IDs maps to the name; a stack with no IDs
		// gives false.
		for (int id : OreDictionary.getOreIDs(stack)) if (OreDictionary.getOreName(id).equals(name)) return true;
		return false;
	}

	private <T extends EntityLivingBase> T standOnOre(T entity)
	{
		// Set at floor height 64 and moved down 0.1 so the entity presses onto the ore; the floor
		// stops it at 64.
		entity.func_70107_b(0.5D, 64.0D, 0.5D);
		if (!world.field_72996_f.contains(entity)) world.func_72838_d(entity);
		entity.func_70091_d(MoverType.SELF, 0.0D, -0.1D, 0.0D);
		return entity;
	}

	@Test
	public void anOreBrokenWithAPickaxeDropsDust()
	{
		world.func_175656_a(ORE, BlockEarthOre.EnumType.ENDIMIUM_ORE.state());
		harvest(ORE, new ItemStack(Items.field_151046_w));

		List<ItemStack> drops = dropped();
		// One stack of dust, 1 to 2, then one of tiny dust, 2 to 3, in that order in the entity
		// list.
		assertEquals(2, drops.size());
		assertTrue(isOre(drops.get(0), "dustEndimium"));
		assertTrue(drops.get(0).func_190916_E() >= 1 && drops.get(0).func_190916_E() <= 2);
		assertTrue(isOre(drops.get(1), "dustTinyEndimium"));
		assertTrue(drops.get(1).func_190916_E() >= 2 && drops.get(1).func_190916_E() <= 3);
	}

	@Test
	public void anOreBrokenByHandDropsNothing()
	{
		world.func_175656_a(ORE, BlockEarthOre.EnumType.BURNIUM_ORE.state());
		// With an empty hand the block is still removed, but nothing drops.
		harvest(ORE, ItemStack.field_190927_a);
		assertTrue(world.func_175623_d(ORE));
		assertTrue(dropped().isEmpty());
	}

	@Test
	public void aCraftedBlockDropsItselfWithItsStyle()
	{
		world.func_175656_a(ORE, BlockEarthOre.EnumType.BURNIUM_GROOVE.state());
		harvest(ORE, new ItemStack(Items.field_151046_w));
		List<ItemStack> drops = dropped();
		assertEquals(1, drops.size());
		// A crafted style drops as itself, with metadata equal to the style's value.
		assertEquals(BlockEarthOre.EnumType.BURNIUM_GROOVE.getValue(), drops.get(0).func_77952_i());
	}

	@Test
	public void burniumSetsWhatWalksOnItAlight()
	{
		world.func_175656_a(ORE, BlockEarthOre.EnumType.BURNIUM_BLOCK.state());
		EntityPig pig = new EntityPig(world);
		float health = pig.func_110143_aJ();
		standOnOre(pig);
		// The pig is set burning and has already lost health from the same touch.
		assertTrue(pig.func_70027_ad());
		assertTrue(pig.func_110143_aJ() < health);
	}

	@Test
	public void endimiumTeleportsAWalkerOnceInAWhile()
	{
		world.func_175656_a(ORE, BlockEarthOre.EnumType.ENDIMIUM_ORE.state());
		// This world's random sends the pig to a spot over the floor (others fall below it, and it stays).
		world.field_73012_v = new java.util.Random(3);
		// With seed 3 the pig moves from 0.5, 0.5 to 1.5, -2.5: one block east and three north, on
		// the floor.
		EntityPig pig = standOnOre(new EntityPig(world));

		assertEquals("it lands on the floor", 64.0D, pig.field_70163_u, 0.001D);
		assertEquals(1.5D, pig.field_70165_t, 0.001D);
		assertEquals(-2.5D, pig.field_70161_v, 0.001D);

		// The second step comes within the wait, so the pig stays at 0.5, 0.5, where standOnOre
		// just put it.
		standOnOre(pig);
		assertEquals("a second touch within five seconds does nothing", 0.5D, pig.field_70165_t, 0.001D);
		assertEquals(0.5D, pig.field_70161_v, 0.001D);
	}

	@Test
	public void endimiumLeavesEndermenWhereTheyAre()
	{
		world.func_175656_a(ORE, BlockEarthOre.EnumType.ENDIMIUM_ORE.state());
		EntityEnderman enderman = standOnOre(new EntityEnderman(world));
		// An enderman stays at 0.5, 0.5 after the same touch.
		assertEquals(0.5D, enderman.field_70165_t, 0.001D);
		assertEquals(0.5D, enderman.field_70161_v, 0.001D);
	}

	@Test
	public void rotatingACraftedBlockCyclesItsStyleButAnOreStays()
	{
		world.func_175656_a(ORE, BlockEarthOre.EnumType.BURNIUM_RINGS.state());
		// The test expects rings to step to the plain burnium block.
		assertTrue(Values.blockEarthOre.rotateBlock(world, ORE, EnumFacing.UP));
		assertEquals(BlockEarthOre.EnumType.BURNIUM_BLOCK.state(), world.func_180495_p(ORE));

		world.func_175656_a(ORE, BlockEarthOre.EnumType.ENDIMIUM_ORE.state());
		// An ore keeps its state, and rotateBlock returns false.
		assertFalse(Values.blockEarthOre.rotateBlock(world, ORE, EnumFacing.UP));
	}
}
