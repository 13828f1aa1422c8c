/*
 * Exercises TileEntityCloudFurnace through MachineTestBase's helpers (place, open, tick, reload,
 * ironDust and POS). Inventory slot 0 is the input and slot 1 the output. The tests cover smelting
 * with no fuel, rain and thunder raising progress per tick and syncing it to container listeners,
 * progress lost while the output is blocked, which slots automation may fill or empty, saving and
 * loading, and dropping the contents when broken.
 */
package dallelin.terraqueous.common.machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.Test;

import dallelin.terraqueous.common.inventory.ContainerCloudFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;

public class CloudFurnaceTest extends MachineTestBase
{
	/**
	 * The item every test expects to find in output slot 1 after smelting dust from ironDust.
	 */
	private static final Item INGOT = Items.field_151042_j;

	private TileEntityCloudFurnace placeFurnace()
	{
		place(1, POS);
		// The cast relies on place(1, POS) putting a TileEntityCloudFurnace at POS.
		return (TileEntityCloudFurnace) world.func_175625_s(POS);
	}

	@Test
	public void smeltsTheInputIntoTheOutputWithoutFuel()
	{
		TileEntityCloudFurnace furnace = placeFurnace();
		ContainerCloudFurnace container = (ContainerCloudFurnace) open(POS);
		player.field_71071_by.field_70462_a.set(0, ironDust(2));

		// Hotbar slot 0 is container slot 29; shift-click puts it into the input.
		container.func_82846_b(player, 29);
		// 600 ticks smelt one dust into an ingot, leaving one of the two in the input.
		tick(furnace, 600);

		assertSame(INGOT, furnace.inventory.func_70301_a(1).func_77973_b());
		assertEquals(1, furnace.inventory.func_70301_a(0).func_190916_E());
	}

	@Test
	public void rainAndThunderEachAddAStepAndTheProgressReachesTheScreen()
	{
		TileEntityCloudFurnace furnace = placeFurnace();
		ContainerCloudFurnace container = (ContainerCloudFurnace) open(POS);
		final Map<Integer, Integer> sent = new HashMap<Integer, Integer>();
		container.func_75132_a(new IContainerListener()
		{
			public void func_71110_a(Container container, NonNullList<ItemStack> stacks) {}
			public void func_71111_a(Container container, int slotId, ItemStack stack) {}
			public void func_71112_a(Container container, int id, int value) { sent.put(id, value); }
		});
		furnace.inventory.func_70299_a(0, ironDust(1));

		world.func_72894_k(1.0F);
		tick(furnace, 10);
		// 10 ticks in rain give 20, so 2 per tick. Adding thunder, the next 10 ticks add 30, so 3
		// per tick. That is one per tick for clear weather, plus one for rain and one for thunder.
		assertEquals(20, furnace.getSmeltTime());
		world.func_147442_i(1.0F);
		tick(furnace, 10);
		assertEquals(50, furnace.getSmeltTime());

		container.func_75142_b();
		// After func_75142_b, the listener has received id 0 carrying the smelt time of 50.
		assertEquals(Integer.valueOf(50), sent.get(0));
	}

	@Test
	public void progressIsLostWhenTheOutputIsFull()
	{
		TileEntityCloudFurnace furnace = placeFurnace();
		furnace.inventory.func_70299_a(0, ironDust(1));
		furnace.inventory.func_70299_a(1, new ItemStack(Blocks.field_150346_d));

		tick(furnace, 700);

		// With another item in the output, 700 ticks (more than the 600 that finished one smelt
		// above) leave the smelt time at 0 and the input untouched.
		assertEquals(0, furnace.getSmeltTime());
		assertEquals(1, furnace.inventory.func_70301_a(0).func_190916_E());
	}

	@Test
	public void automationPutsIntoTheInputAndTakesFromTheOutput()
	{
		TileEntityCloudFurnace furnace = placeFurnace();
		IItemHandler side = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.WEST);
		ItemStack dust = ironDust(4);

		// Slot 1 refuses input and hands back the same stack unchanged, while slot 0 takes all
		// four dusts.
		assertSame(dust, side.insertItem(1, dust, false));
		assertTrue(side.insertItem(0, dust, false).func_190926_b());
		furnace.inventory.func_70299_a(1, new ItemStack(INGOT, 3));
		// Slot 0 gives nothing to extraction; slot 1 gives all 3 ingots even when 64 are asked
		// for.
		assertTrue(side.extractItem(0, 4, false).func_190926_b());
		assertEquals(3, side.extractItem(1, 64, false).func_190916_E());
	}

	@Test
	public void saveKeepsContentsAndProgress()
	{
		TileEntityCloudFurnace furnace = placeFurnace();
		furnace.inventory.func_70299_a(0, ironDust(5));
		// In clear weather, 30 ticks give a smelt time of 30 at one per tick, which the reload
		// must keep.
		tick(furnace, 30);

		TileEntityCloudFurnace loaded = (TileEntityCloudFurnace) reload(furnace);

		assertEquals(30, loaded.getSmeltTime());
		assertEquals(5, loaded.inventory.func_70301_a(0).func_190916_E());
	}

	@Test
	public void breakingDropsInputAndOutput()
	{
		TileEntityCloudFurnace furnace = placeFurnace();
		furnace.inventory.func_70299_a(0, ironDust(2));
		furnace.inventory.func_70299_a(1, new ItemStack(INGOT, 3));

		world.func_175655_b(POS, true);

		int dust = 0, ingots = 0;
		// Drops are summed over every item entity within one block of POS, since one slot may drop
		// as several entities.
		for (EntityItem entity : world.func_72872_a(EntityItem.class, new AxisAlignedBB(POS).func_186662_g(1.0D)))
		{
			ItemStack stack = entity.func_92059_d();
			if (ItemStack.func_179545_c(stack, ironDust(1))) dust += stack.func_190916_E();
			if (stack.func_77973_b() == INGOT) ingots += stack.func_190916_E();
		}
		assertEquals(2, dust);
		assertEquals(3, ingots);
	}
}
