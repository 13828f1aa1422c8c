/*
 * Tests the storm forge, a multiblock that forms when a cloud craft furnace is placed on a
 * complete set of source blocks. The furnace spot becomes the controller (meta 15), and the source
 * blocks become parts (meta 14, or 13 when broken) that point back to it. Tests build the blocks
 * from StormForgeHelper's layer and index table, tick the controller to check smelting,
 * recharging, repairing and special handlers, and run the repair command. The controller's
 * inventory has input slot 0, the item being worked in slot 6, and outputs in slots 7 to 12. Two
 * handlers registered once per class give the forge an item to recharge and an item to work.
 */
package dallelin.terraqueous.common.machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.state.IBlockState;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.core.client.Localization;
import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.CapabilityStormForge;
import dallelin.terraqueous.api.machines.IStormForgeRechargeHandler;
import dallelin.terraqueous.api.machines.IStormForgeStackHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;
import dallelin.terraqueous.common.block.BlockCrafting;
import dallelin.terraqueous.common.command.StormForgeCommand;
import dallelin.terraqueous.common.inventory.ContainerStormForge;
import dallelin.terraqueous.common.misc.StormForgeHelper;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;
import dallelin.terraqueous.common.tileentity.TileEntitySFStatic;

public class StormForgeTest extends MachineTestBase
{
	/** A pillar's foot: monolith, part id 1. */
	private static final BlockPos PILLAR = POS.func_177982_a(-4, 0, -4);
	/** The base block under the controller: part id 38. */
	private static final BlockPos BASE_CENTER = POS.func_177977_b();

	/**
	 * Set by formForge.
	 */
	private TileEntitySFController controller;

	@BeforeClass
	public static void registerHandlers()
	{
		// What other mods register: ender eyes charge 10 a tick, emeralds turn into diamonds.
		StormForgeRegistry.register(new IStormForgeRechargeHandler()
		{
			// Only ender eyes are claimed.
			public boolean handleStack(ItemStack stack) { return stack.func_77973_b() == Items.field_151061_bv; }
			// Adds the given power to the charge kept under the stack's "forge" tag; force is
			// ignored.
			public boolean charge(ItemStack stack, double power, boolean force) { stack.func_190925_c("forge").func_74780_a("charge", charge(stack) + power); return true; }
			public boolean isFull(ItemStack stack) { return charge(stack) >= 100; }
			public double multiplier() { return 1; }
			private double charge(ItemStack stack) { return stack.func_190925_c("forge").func_74769_h("charge"); }
		});
		StormForgeRegistry.register(new IStormForgeStackHandler()
		{
			public boolean handleStack(ItemStack stack) { return stack.func_77973_b() == Items.field_151166_bC; }
			// Returns a new stack once 5 ticks are reached, and the stack unchanged before that.
			public ItemStack processStack(ItemStack stack, int ticks, boolean hasSky, World world, BlockPos pos) { return ticks >= 5 ? new ItemStack(Items.field_151045_i) : stack; }
			public boolean isFinished(ItemStack stack, int ticks, boolean hasSky, World world, BlockPos pos) { return ticks >= 5; }
			public boolean showBar(ItemStack stack) { return true; }
			public int ticksToComplete(ItemStack stack) { return 5; }
		});
	}

	/** Lays the forge's source blocks the way the storm scroll shows them, the controller's spot left empty. */
	private void buildSourceBlocks()
	{
		// Eight layers of a 9 by 9 grid, read row by row. x is index % 9 − 4 and z is index / 9 −
		// 4, both from −4 to 4, and layer 0 lies at y 63, under POS. For example, layer 1 and
		// index 0 give (−4, 64, −4), which is PILLAR.
		for (int layer = 0; layer < 8; layer++)
			for (int index = 0; index < 81; index++)
			{
				StormForgeHelper.SFBlock sfb = StormForgeHelper.getSFBlockByIndex(layer, index);
				// Cells with no block in the table are skipped, among them the controller's spot.
				if (sfb != null) world.func_175656_a(POS.func_177982_a(index % 9 - 4, layer - 1, index / 9 - 4), sfb.getSourceBlock());
			}
	}

	/** Builds the source blocks and places a cloud craft furnace on the base's centre. */
	private void formForge()
	{
		buildSourceBlocks();
		// Meta 3 is the cloud craft furnace, and placing it on the finished base starts the
		// forming.
		place(3, POS);
		controller = (TileEntitySFController) world.func_175625_s(POS);
	}

	private int metaAt(BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		return state.func_177230_c().func_176201_c(state);
	}

	private ItemStack output(Item item)
	{
		// Returns the first output slot holding item, or the empty stack when none does.
		for (int slot = 7; slot < 13; slot++)
			if (controller.inventory.func_70301_a(slot).func_77973_b() == item) return controller.inventory.func_70301_a(slot);
		return ItemStack.field_190927_a;
	}

	private String lastMessage()
	{
		// Reads the last chat message the fixture player recorded, and fails if none came.
		return player.receivedMessages.get(player.receivedMessages.size() - 1).func_150260_c();
	}

	private void command(String... args)
	{
		new StormForgeCommand().func_184881_a(ModFixture.start(), player, args);
	}

	@Test
	public void theForgeFormsFromItsSourceBlocksWithLightning()
	{
		formForge();

		assertEquals(15, metaAt(POS));
		assertEquals(14, metaAt(BASE_CENTER));
		assertEquals(14, metaAt(PILLAR));
		TileEntitySFStatic part = (TileEntitySFStatic) world.func_175625_s(PILLAR);
		assertEquals(POS, part.getAlterPos());
		// Read through its actual state, the pillar reports SF_MONOLITH.
		assertSame(BlockCrafting.EnumType.SF_MONOLITH, BlockCrafting.getEnumType(world.func_180495_p(PILLAR).func_185899_b(world, PILLAR)));
		// Forming spawns at least one bolt into the list the other tests count.
		assertFalse(world.field_73007_j.isEmpty());
		assertTrue(open(POS) instanceof ContainerStormForge);
	}

	@Test
	public void aForgeMissingABlockDoesNotFormAndTheFurnaceIsPlacedInstead()
	{
		buildSourceBlocks();
		world.func_175698_g(PILLAR);

		place(3, POS);

		assertEquals(3, metaAt(POS));
		// The block above the pillar is still its plain source block, so nothing was converted,
		// and no bolt was spawned.
		assertSame(Blocks.field_150371_ca, world.func_180495_p(PILLAR.func_177984_a()).func_177230_c());
		assertTrue(world.field_73007_j.isEmpty());
	}

	@Test
	public void theForgeSmeltsWhatItIsGiven()
	{
		formForge();
		// The north face's handler reaches slot 0 for input and slot 7 for output.
		IItemHandler side = controller.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH);
		assertTrue(side.insertItem(0, ironDust(2), false).func_190926_b());

		// After 205 ticks only one of the two dusts is done, because they pass through work slot 6
		// one at a time.
		tick(controller, 205);

		assertEquals(1, output(Items.field_151042_j).func_190916_E());
		assertEquals(1, side.extractItem(7, 64, false).func_190916_E());
	}

	@Test
	public void shiftClickFillsTheInputsAndTheBarFollowsTheWork()
	{
		formForge();
		ContainerStormForge container = (ContainerStormForge) open(POS);
		player.field_71071_by.field_70462_a.set(0, ironDust(3));

		// Hotbar slot 0 is container slot 40.
		container.func_82846_b(player, 40);
		// Hotbar slot 0 being container slot 40 leaves 13 forge slots, 0 to 12, before the
		// player's 27.
		assertEquals(3, controller.inventory.func_70301_a(0).func_190916_E());

		// An array, so the anonymous listener can write the value back.
		final int[] sent = { -1 };
		container.func_75132_a(new IContainerListener()
		{
			public void func_71110_a(Container container, NonNullList<ItemStack> stacks) {}
			public void func_71111_a(Container container, int slotId, ItemStack stack) {}
			// Only property 0, the progress, is recorded.
			public void func_71112_a(Container container, int id, int value) { if (id == 0) sent[0] = value; }
		});
		tick(controller, 11);
		// Broadcasting after the ticks is what sends the changed property to the listener.
		container.func_75142_b();

		// 11 ticks give a progress of 10 on a 200 scale, and the value sent matches it.
		assertEquals(10, sent[0]);
		assertEquals(10, controller.getProgressScaled(200));
	}

	@Test
	public void theForgeRechargesARegisteredItem()
	{
		formForge();
		controller.inventory.func_70299_a(0, new ItemStack(Items.field_151061_bv));

		// Twelve ticks bring the charge to at least 100, where the handler reports full, and the
		// eye is then found among the outputs.
		tick(controller, 12);

		ItemStack charged = output(Items.field_151061_bv);
		assertTrue(charged.func_77978_p().func_74775_l("forge").func_74769_h("charge") >= 100);
	}

	@Test
	public void theForgeRepairsAWornToolPointByPoint()
	{
		formForge();
		ItemStack sword = new ItemStack(Items.field_151048_u);
		sword.func_77964_b(3);
		controller.inventory.func_70299_a(0, sword);

		// One point each 20 ticks.
		tick(controller, 25);
		// Damage starts at 3. After 25 ticks one point is gone and the sword is still in work slot
		// 6. 40 more ticks make 65, past the 60 needed for all 3 points, and the sword sits in the
		// outputs undamaged.
		assertEquals(2, controller.inventory.func_70301_a(6).func_77952_i());
		tick(controller, 40);
		assertEquals(0, output(Items.field_151048_u).func_77952_i());
	}

	@Test
	public void theForgeWorksASpecialStackThroughItsHandler()
	{
		formForge();
		controller.inventory.func_70299_a(0, new ItemStack(Items.field_151166_bC));

		// Seven ticks cover the handler's 5 and leave room to move the result to the outputs.
		tick(controller, 7);

		assertFalse(output(Items.field_151045_i).func_190926_b());
		// The start registered the capability, so the controller can ask stacks for it.
		assertNotNull(CapabilityStormForge.SPECIAL_STACK);
	}

	@Test
	public void theForgeActivatesAHammerWithLightning()
	{
		formForge();
		controller.inventory.func_70299_a(0, new ItemStack(Values.itemHammer));
		int bolts = world.field_73007_j.size();

		tick(controller, 3);

		// After 3 ticks the hammer comes out with meta 1.
		assertEquals(1, output(Values.itemHammer).func_77960_j());
		// Exactly one bolt more than before.
		assertEquals(bolts + 1, world.field_73007_j.size());
	}

	@Test
	public void aBrokenPartStaysBrokenUntilTheCommandRepairsItWithoutLightning()
	{
		formForge();
		IBlockState state = world.func_180495_p(PILLAR);
		// removedByPlayer returns false: the part stays in place but turns broken, meta 13.
		assertFalse(state.func_177230_c().removedByPlayer(state, world, PILLAR, player, true));
		assertEquals(13, metaAt(PILLAR));
		assertSame(BlockCrafting.EnumType.SF_BROKEN_MONOLITH, BlockCrafting.getEnumType(world.func_180495_p(PILLAR).func_185899_b(world, PILLAR)));
		int bolts = world.field_73007_j.size();

		// Targets the controller at POS.
		command("at", "0", "64", "0");

		assertEquals(14, metaAt(PILLAR));
		// The repair spawns no bolt.
		assertEquals(bolts, world.field_73007_j.size());
		assertEquals(Localization.get("command.terraqueous.stormforge.fixed.msg"), lastMessage());
	}

	@Test
	public void repairingFromAPartRebuildsAroundItsController()
	{
		formForge();
		IBlockState state = world.func_180495_p(PILLAR);
		state.func_177230_c().removedByPlayer(state, world, PILLAR, player, true);

		// Targets BASE_CENTER, a part at y 63. Had the rebuild centred on that spot, its base
		// layer would land at y 62; that block staying air shows the forge was rebuilt around its
		// controller.
		command("at", "0", "63", "0");

		assertEquals(14, metaAt(PILLAR));
		assertTrue(world.func_175623_d(BASE_CENTER.func_177977_b()));
	}

	@Test
	public void repairMeTargetsTheBlockUnderThePlayer()
	{
		formForge();
		world.func_175698_g(PILLAR);
		// Standing at y 65 above POS puts the controller directly under the player.
		player.func_70107_b(0.5D, 65.0D, 0.5D);

		command("me");

		assertEquals(14, metaAt(PILLAR));
		// The rebuilt pillar gets its tile entity back, even though it was removed outright rather
		// than broken.
		assertNotNull(world.func_175625_s(PILLAR));
	}

	@Test
	public void theCommandAnswersWrongArgumentsAndSpotsWithoutAForge()
	{
		// No forge is formed in this test. Two coordinates are too few.
		command("at", "1", "2");
		assertEquals(Localization.get("command.terraqueous.stormforge.help.msg"), lastMessage());

		// "x" is not a number.
		command("at", "x", "64", "0");
		assertEquals(Localization.get("command.terraqueous.stormforge.help.msg"), lastMessage());

		// POS now holds a plain block with no forge.
		world.func_175656_a(POS, Blocks.field_150346_d.func_176223_P());
		command("at", "0", "64", "0");
		assertEquals(Localization.get("command.terraqueous.stormforge.nofix.msg"), lastMessage());

		// Tab completion offers two choices for an empty first word, and none once "at" and a
		// coordinate are typed.
		assertEquals(2, new StormForgeCommand().func_184883_a(ModFixture.start(), player, new String[] { "" }, null).size());
		assertTrue(new StormForgeCommand().func_184883_a(ModFixture.start(), player, new String[] { "at", "1" }, null).isEmpty());
	}

	@Test
	public void breakingTheControllerPutsTheSourceBlocksBack()
	{
		formForge();
		controller.inventory.func_70299_a(0, ironDust(3));

		world.func_175655_b(POS, true);

		// The base centre goes back to the earth ore of meta 3, and the pillar to its source
		// block.
		assertSame(Values.blockEarthOre.func_176203_a(3), world.func_180495_p(BASE_CENTER));
		assertSame(Blocks.field_150371_ca, world.func_180495_p(PILLAR).func_177230_c());
		boolean furnace = false, dust = false;
		for (EntityItem item : world.func_72872_a(EntityItem.class, new AxisAlignedBB(POS).func_186662_g(1.0D)))
		{
			ItemStack stack = item.func_92059_d();
			// The controller drops the cloud craft furnace (meta 3) it was formed from, along with
			// the dust in its inventory.
			furnace |= stack.func_77973_b() == Item.func_150898_a(Values.blockCrafting) && stack.func_77960_j() == 3;
			dust |= ItemStack.func_179545_c(stack, ironDust(1));
		}
		assertTrue(furnace);
		assertTrue(dust);
	}

	@Test
	public void controllerSavesItsWorkAndPartsTheirPlace()
	{
		formForge();
		controller.inventory.func_70299_a(0, ironDust(2));
		// After 30 ticks, one dust from slot 0 sits in work slot 6.
		tick(controller, 30);

		TileEntitySFController loaded = (TileEntitySFController) reload(controller);
		assertEquals(controller.delayTime, loaded.delayTime);
		assertEquals(1, loaded.inventory.func_70301_a(6).func_190916_E());

		TileEntitySFStatic part = (TileEntitySFStatic) reload(world.func_175625_s(PILLAR));
		assertEquals(POS, part.getAlterPos());
		// The pillar foot keeps part id 1 and facing north, along with its controller's position.
		assertEquals(1, part.getID());
		assertEquals(EnumFacing.NORTH, part.getFacing());
	}
}
