/*
 * Tests the border block by setting it straight into the world and moving entities onto it. walkOn
 * drops an entity from just above POS so its own move lands it on the border, which runs whatever
 * the block does to things stepping on it. alive scans the loaded entities to see which mob is
 * left after a transmute. Other tests check that borders join their neighbours and that a placed
 * border keeps the colour stored on its item.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Values;

public class BorderTest extends BlockTestBase
{
	private void border(BlockBorder.EnumType type, BlockPos pos)
	{
		// The border type is stored as block metadata, so the type's value picks the state.
		world.func_175656_a(pos, Values.blockBorder.func_176203_a(type.getValue()));
	}

	/** The entity steps onto the border at POS. */
	private <T extends Entity> T walkOn(T entity)
	{
		// Starting at 64.6 and moving down 0.2 brings the entity onto the border top at 64.5, as
		// the first test asserts; the position is set before the entity joins the world.
		entity.func_70107_b(0.5D, 64.6D, 0.5D);
		// An entity walked a second time is already in the world and is not added again.
		if (!world.field_72996_f.contains(entity)) world.func_72838_d(entity);
		// Moving the entity itself rather than repositioning it is what lands it on the border and
		// lets it touch it.
		entity.func_70091_d(MoverType.SELF, 0.0D, -0.2D, 0.0D);
		return entity;
	}

	private <T extends Entity> T alive(Class<T> type)
	{
		// Returns the first living instance in the world's loaded list, or null when none is left.
		for (Entity entity : world.field_72996_f) if (type.isInstance(entity) && !entity.field_70128_L) return type.cast(entity);
		return null;
	}

	@Test
	public void aSpikeBorderPricksWhatWalksOnIt()
	{
		border(BlockBorder.EnumType.SPIKE, POS);
		EntityPig pig = new EntityPig(world);
		float health = pig.func_110143_aJ();
		walkOn(pig);
		assertEquals("it stands on the border", 64.5D, pig.field_70163_u, 0.001D);
		// The spike takes exactly one point of health for this single step.
		assertEquals(health - 1.0F, pig.func_110143_aJ(), 0.001F);
	}

	@Test
	public void necroticAndSpeedBordersGiveTheirEffects()
	{
		border(BlockBorder.EnumType.NECROTIC, POS);
		EntityLivingBase pig = walkOn(new EntityPig(world));
		assertNotNull(pig.func_70660_b(MobEffects.field_82731_v));

		border(BlockBorder.EnumType.SPEED, POS);
		EntityLivingBase other = walkOn(new EntityPig(world));
		assertNotNull(other.func_70660_b(MobEffects.field_76424_c));
		// The second pig stood only on SPEED, so it gets that border's effect without the one the
		// necrotic border gave.
		assertEquals(null, other.func_70660_b(MobEffects.field_82731_v));
	}

	@Test
	public void aTransmuteBorderTurnsMobsPeacefulAndWhilePoweredHostile() throws InterruptedException
	{
		border(BlockBorder.EnumType.TRANSMUTE, POS);
		walkOn(new EntityZombie(world));
		// The zombie is gone and a chicken is there instead, so the transmute replaces the mob
		// with another entity.
		assertTrue(alive(EntityZombie.class) == null);
		EntityChicken chicken = alive(EntityChicken.class);
		assertNotNull(chicken);

		// Transmuting waits 20 ms after the last one.
		Thread.sleep(30L);
		// The block set east of the border powers it, and with power on the same walk turns the
		// chicken back into a zombie; the 30 ms sleep just above leaves a margin over the wait.
		world.func_175656_a(POS.func_177974_f(), Blocks.field_150451_bX.func_176223_P());
		walkOn(chicken);
		assertNotNull(alive(EntityZombie.class));
		assertTrue(alive(EntityChicken.class) == null);
	}

	@Test
	public void aTransmuteBorderLeavesPlayersAlone()
	{
		border(BlockBorder.EnumType.TRANSMUTE, POS);
		walkOn(player);
		// The player is stepped onto the transmute border and must still be alive, unlike the
		// zombie above.
		assertFalse(player.field_70128_L);
	}

	@Test
	public void bordersJoinTheBordersBesideThem()
	{
		border(BlockBorder.EnumType.SPEED, POS);
		border(BlockBorder.EnumType.SPIKE, POS.func_177974_f());
		// Connections are read from the state computed with the world and position, since they
		// depend on the neighbours.
		assertTrue(world.func_180495_p(POS).func_185899_b(world, POS).func_177229_b(BlockBorder.EAST));
		// Nothing stands west of POS, so that side stays unconnected, while the border to the east
		// sees POS on its west.
		assertFalse(world.func_180495_p(POS).func_185899_b(world, POS).func_177229_b(BlockBorder.WEST));
		assertTrue(world.func_180495_p(POS.func_177974_f()).func_185899_b(world, POS.func_177974_f()).func_177229_b(BlockBorder.WEST));
	}

	@Test
	public void aWaveBorderKeepsTheColourItWasPlacedWith()
	{
		// The colour is written onto the item's tag by name; a copy is placed, so the original is
		// still there for the comparison.
		ItemStack green = RGB16StackHelper.setRGB16(new ItemStack(Values.blockBorder, 1, 0), "dyeGreen");
		place(green.func_77946_l(), POS);
		// Broken with a pickaxe so the block drops; the single drop's colour tag must equal the
		// one it was placed with.
		harvest(POS, new ItemStack(net.minecraft.init.Items.field_151046_w));

		List<ItemStack> drops = dropped();
		assertEquals(1, drops.size());
		assertEquals(RGB16StackHelper.readColorTag(green), RGB16StackHelper.readColorTag(drops.get(0)));
	}
}
