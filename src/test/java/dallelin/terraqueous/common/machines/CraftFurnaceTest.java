/*
 * Tests the craft furnace in its fuel form (meta 6) and its cloud form (meta 3) through its
 * inventory: fuel in slot 0, items to smelt from slot 3, and outputs in slots 11 to 16. The tests
 * tick the tile by hand and read counts from the output range. They also check which faces accept
 * or give which slots, how shift-clicks route, and what a save keeps. placeFurnace sets the field
 * that countIn reads, so it must run first.
 */
package dallelin.terraqueous.common.machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.Test;

import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;

public class CraftFurnaceTest extends MachineTestBase
{
	private static final Item INGOT = Items.field_151042_j;

	/**
	 * Set by placeFurnace. The last call wins, so in the shift-click test the second furnace
	 * replaces the first here.
	 */
	private TileEntityCraftFurnace furnace;

	private void placeFurnace(int meta, BlockPos pos)
	{
		place(meta, pos);
		furnace = (TileEntityCraftFurnace) world.func_175625_s(pos);
	}

	/**
	 * Sums the counts of item over slots from (inclusive) to to (exclusive); 11 to 17 covers the
	 * six outputs.
	 */
	private int countIn(int from, int to, Item item)
	{
		int count = 0;
		for (int slot = from; slot < to; slot++)
			if (furnace.inventory.func_70301_a(slot).func_77973_b() == item) count += furnace.inventory.func_70301_a(slot).func_190916_E();
		return count;
	}

	@Test
	public void fuelFurnaceBurnsFuelAndSmeltsIntoTheOutput()
	{
		placeFurnace(6, POS);
		assertTrue(open(POS) instanceof ContainerCraftFurnace);
		furnace.inventory.func_70299_a(0, new ItemStack(Items.field_151044_h, 2));
		furnace.inventory.func_70299_a(3, ironDust(3));

		// Two dusts go to work at once; each needs 250 ticks on one coal of 1600.
		tick(furnace, 251);

		// After 251 ticks the first two dusts are done and one of the two coal is spent. The third
		// dust is still working, so isSmelting holds, and 250 more ticks finish it.
		assertEquals(2, countIn(11, 17, INGOT));
		assertEquals(1, furnace.inventory.func_70301_a(0).func_190916_E());
		assertTrue(furnace.isSmelting);
		tick(furnace, 250);
		assertEquals(3, countIn(11, 17, INGOT));
	}

	@Test
	public void cloudFurnaceNeedsNoFuelAndStormsSpeedItUp()
	{
		placeFurnace(3, POS);
		assertTrue(furnace.isCloud);
		furnace.inventory.func_70299_a(3, ironDust(2));

		tick(furnace, 300);
		assertEquals(0, countIn(11, 17, INGOT));

		// Rain and thunder add a step each: 600 steps in 200 ticks.
		world.func_72894_k(1.0F);
		world.func_147442_i(1.0F);
		// The 300 clear ticks already gave 300 of the 600 steps, and 101 stormy ticks at 3 steps
		// add 303, for 603 in all. Both dusts work side by side and finish together.
		tick(furnace, 101);
		assertEquals(2, countIn(11, 17, INGOT));
	}

	@Test
	public void unsmeltableItemsPassStraightToTheOutput()
	{
		placeFurnace(3, POS);
		furnace.inventory.func_70299_a(4, new ItemStack(Blocks.field_150346_d, 3));

		// One tick is enough: an item with no smelting result moves to the outputs, all 3 at once.
		tick(furnace, 1);

		assertEquals(3, countIn(11, 17, Item.func_150898_a(Blocks.field_150346_d)));
		assertTrue(furnace.inventory.func_70301_a(4).func_190926_b());
	}

	@Test
	public void outputsOfOtherColoursAreKeptApart()
	{
		placeFurnace(3, POS);
		ItemStack red = RGB16StackHelper.setRGB16(new ItemStack(Values.blockBorder, 1, 0), "dyeRed");
		ItemStack blue = RGB16StackHelper.setRGB16(new ItemStack(Values.blockBorder, 1, 0), "dyeBlue");

		// Red is smelted first and lands in output 11. Blue cannot stack onto it, so it takes
		// output 12.
		furnace.inventory.func_70299_a(4, red.func_77946_l());
		tick(furnace, 1);
		furnace.inventory.func_70299_a(4, blue.func_77946_l());
		tick(furnace, 1);

		assertTrue(ItemStack.func_77989_b(red, furnace.inventory.func_70301_a(11)));
		assertTrue(ItemStack.func_77989_b(blue, furnace.inventory.func_70301_a(12)));
	}

	@Test
	public void breakingDropsContentsAndTheStoredExperience()
	{
		placeFurnace(3, POS);
		// Ten dusts are worked under rain and thunder.
		furnace.inventory.func_70299_a(3, ironDust(10));
		world.func_72894_k(1.0F);
		world.func_147442_i(1.0F);
		// Ten ingots of 0.7 experience each: seven levels.
		tick(furnace, 1100);
		assertEquals(10, countIn(11, 17, INGOT));
		// The experience is kept in the save.
		world.func_175690_a(POS, reload(furnace));

		// Breaking now acts on the reloaded tile, so the orbs prove the experience came through
		// the save.
		world.func_175655_b(POS, true);

		int experience = 0;
		for (EntityXPOrb orb : world.func_72872_a(EntityXPOrb.class, new AxisAlignedBB(POS).func_186662_g(1.0D))) experience += orb.func_70526_d();
		// Ten ingots at 0.7 each make 7, paid out as orbs worth 7 in total.
		assertEquals(7, experience);
	}

	@Test
	public void cloudFurnaceHasTheCloudLayoutOnEachFace()
	{
		placeFurnace(3, POS);
		IItemHandler up = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
		IItemHandler down = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);
		// The same coal instance is reused, so a refused insert can be recognised by identity.
		ItemStack coal = new ItemStack(Items.field_151044_h);

		// No face reaches the fuel slots: up shows the items to smelt.
		assertSame(coal, up.insertItem(0, coal, false));
		// In the cloud form, slot 3 takes the coal as an item to work.
		assertTrue(up.insertItem(3, coal, false).func_190926_b());
		// Down gives the output only.
		furnace.inventory.func_70299_a(12, new ItemStack(INGOT, 5));
		// Down gives nothing from an input slot.
		assertTrue(down.extractItem(3, 64, false).func_190926_b());
		// From output slot 12, down gives all 5 ingots.
		assertEquals(5, down.extractItem(12, 64, false).func_190916_E());
	}

	@Test
	public void fuelFurnaceFacesTakeFuelOnlyAsFuel()
	{
		placeFurnace(6, POS);
		IItemHandler up = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
		ItemStack dust = ironDust(1);

		// On the fuel form's up face, fuel slot 0 turns away the dust but takes the coal.
		assertSame(dust, up.insertItem(0, dust, false));
		assertTrue(up.insertItem(0, new ItemStack(Items.field_151044_h), false).func_190926_b());
		// A burnt-out fuel's leftover comes back out of the output face; live fuel stays.
		IItemHandler down = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);
		assertTrue(down.extractItem(0, 1, false).func_190926_b());
		// Slot 1 holds the stack a burnt-out fuel leaves behind, and down hands it out.
		furnace.inventory.func_70299_a(1, new ItemStack(Items.field_151133_ar));
		assertSame(Items.field_151133_ar, down.extractItem(1, 1, false).func_77973_b());
	}

	@Test
	public void shiftClickSendsFuelToFuelSlotsOnlyInTheFuelForm()
	{
		placeFurnace(6, POS);
		ContainerCraftFurnace container = (ContainerCraftFurnace) open(POS);
		player.field_71071_by.field_70462_a.set(0, new ItemStack(Items.field_151044_h, 5));
		player.field_71071_by.field_70462_a.set(1, ironDust(5));

		// Hotbar slots 0 and 1 are container slots 44 and 45.
		container.func_82846_b(player, 44);
		container.func_82846_b(player, 45);

		// The coal went to fuel slot 0 and the dust to input slot 3.
		assertEquals(5, furnace.inventory.func_70301_a(0).func_190916_E());
		assertEquals(5, furnace.inventory.func_70301_a(3).func_190916_E());

		// A cloud furnace is placed two blocks east, and placeFurnace points the field at it.
		BlockPos cloudPos = POS.func_177982_a(2, 0, 0);
		placeFurnace(3, cloudPos);
		container = (ContainerCraftFurnace) open(cloudPos);
		player.field_71071_by.field_70462_a.set(0, new ItemStack(Items.field_151044_h, 5));
		// Shift-click sends coal only toward fuel slots, and the cloud form has none. All 5 stay
		// in the hotbar, even though a face would accept coal into slot 3.
		assertTrue(container.func_82846_b(player, 44).func_190926_b());
		assertEquals(5, player.field_71071_by.field_70462_a.get(0).func_190916_E());
	}

	@Test
	public void aLoadedCloudFurnaceKeepsItsFormLayoutAndContents()
	{
		placeFurnace(3, POS);
		furnace.inventory.func_70299_a(13, new ItemStack(INGOT, 7));
		// Work index 1 gets a smelt time of 42.
		furnace.setSmeltTime(1, 42);

		TileEntityCraftFurnace loaded = (TileEntityCraftFurnace) reload(furnace);

		assertTrue(loaded.isCloud);
		assertEquals(42, loaded.getSmeltTime(1));
		assertEquals(7, loaded.inventory.func_70301_a(13).func_190916_E());
		// The cloud form loads with 3 sided wrappers and the fuel form with 5, so the layout
		// follows the saved form.
		assertEquals(3, loaded.getSidedWrapper().getWrapperCount());
	}

	@Test
	public void aLoadedFuelFurnaceKeepsItsBurnAndLayout()
	{
		placeFurnace(6, POS);
		furnace.inventory.func_70299_a(0, new ItemStack(Items.field_151044_h));
		furnace.inventory.func_70299_a(3, ironDust(1));
		tick(furnace, 10);

		TileEntityCraftFurnace loaded = (TileEntityCraftFurnace) reload(furnace);

		// The burn time is 1591, which is 9 less than the coal's 1600 although ten ticks ran.
		assertEquals(1591, loaded.getBurnTime());
		assertEquals(1600, loaded.getBurnValue());
		assertEquals(5, loaded.getSidedWrapper().getWrapperCount());
	}
}
