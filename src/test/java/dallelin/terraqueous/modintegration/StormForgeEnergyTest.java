/*
 * Puts one item at a time through a storm forge controller and checks that it comes out fully
 * charged or repaired. There is a test item for each energy API the forge serves. Every cell
 * except EuCell keeps its charge as an int under the energy key of its stack's NBT, using the
 * shared helpers stored and store with a cap of 100. That way each test reads the charge back the
 * same way, whichever API the forge used to fill it. process builds a new world and controller on
 * every call.
 */
package dallelin.terraqueous.modintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import blusunrize.immersiveengineering.api.energy.immersiveflux.IFluxContainerItem;
import cofh.redstoneflux.api.IEnergyContainerItem;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import mekanism.api.energy.IEnergizedItem;
import net.darkhax.tesla.api.ITeslaConsumer;
import net.darkhax.tesla.api.ITeslaHolder;
import net.darkhax.tesla.capability.TeslaCapabilities;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

/** The storm forge charging a cell of each energy kind until full, and repairing tools. Each cell holds 100. */
public class StormForgeEnergyTest
{
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeClass
	public static void start() { IntegrationFixture.start(); }

	/** Puts the stack in the storm forge's first input and ticks until it reaches the first output. */
	private static ItemStack process(ItemStack stack)
	{
		WorldServer world = ModFixture.world();
		// Crafting metadata 15 must create a TileEntitySFController at POS, or the cast fails.
		world.func_175656_a(POS, Values.blockCrafting.func_176203_a(15));
		TileEntitySFController forge = (TileEntitySFController) world.func_175625_s(POS);
		forge.inventory.func_70299_a(0, stack);
		// Runs at most 400 ticks and stops at the first tick where output slot 7 is not empty. The
		// stack returned is the one in the forge's inventory, not the stack passed in.
		for (int tick = 0; tick < 400; tick++)
		{
			((ITickable) forge).func_73660_a();
			if (!forge.inventory.func_70301_a(7).func_190926_b()) return forge.inventory.func_70301_a(7);
		}
		// fail throws an AssertionError, so the return after it is never reached.
		fail("nothing came out of the storm forge");
		return null;
	}

	/**
	 * A stack with no tag reads as 0. A tag without the energy key also gives 0 from the NBT int
	 * lookup.
	 */
	private static int stored(ItemStack stack) { return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74762_e("energy"); }

	private static int store(ItemStack stack, int amount, boolean simulate)
	{
		// Clamps the amount both to the room left and to zero. With 30 stored, asking for 100 adds
		// 70. A negative amount adds 0, and so does any amount once 100 is stored.
		int added = Math.max(0, Math.min(100 - stored(stack), amount));
		// A simulated call never touches the stack. The tag is created only when energy is really
		// stored.
		if (!simulate)
		{
			if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74768_a("energy", stored(stack) + added);
		}
		return added;
	}

	@Test
	public void chargesAnIc2Item()
	{
		ItemStack out = process(new ItemStack(new EuCell()));
		// EuCell reports only a capacity of 100, tier 1 and a transfer limit of 32. Its charge is
		// read back through ElectricItem.manager rather than through stored.
		assertEquals(100, ElectricItem.manager.getCharge(out), 0);
	}

	@Test
	public void chargesAForgeEnergyItem()
	{
		assertEquals(100, stored(process(new ItemStack(new CapabilityCell(CapabilityEnergy.ENERGY)))));
	}

	@Test
	public void chargesATeslaItem()
	{
		assertEquals(100, stored(process(new ItemStack(new CapabilityCell(TeslaCapabilities.CAPABILITY_CONSUMER)))));
	}

	@Test
	public void chargesARedstoneFluxItem()
	{
		assertEquals(100, stored(process(new ItemStack(new RfCell()))));
	}

	@Test
	public void chargesAMekanismItem()
	{
		ItemStack out = process(new ItemStack(new JouleCell()));
		assertEquals(100, ((IEnergizedItem) out.func_77973_b()).getEnergy(out), 0);
	}

	@Test
	public void chargesAnImmersiveFluxItem()
	{
		FluxCell cell = new FluxCell();
		// The cell instance is kept so that getEnergyStored can be called on it for the output
		// stack.
		ItemStack out = process(new ItemStack(cell));
		assertEquals(100, cell.getEnergyStored(out));
	}

	@Test
	public void repairsADamagedTool()
	{
		// A stack of one item with a maximum damage of 50, damaged by 2, must come back with
		// damage 0.
		ItemStack tool = new ItemStack(new Item().func_77625_d(1).func_77656_e(50));
		tool.func_77964_b(2);
		assertEquals(0, process(tool).func_77952_i());
	}

	@Test
	public void repairsATinkersTool()
	{
		// A plain stick whose damage lives only in an InfiTool compound. The forge must reset
		// Damage there to 0 and leave Broken false; the boolean lookup also gives false when the
		// key is absent.
		ItemStack tool = new ItemStack(Items.field_151055_y);
		NBTTagCompound infiTool = new NBTTagCompound();
		infiTool.func_74768_a("Damage", 2);
		tool.func_77982_d(new NBTTagCompound());
		tool.func_77978_p().func_74782_a("InfiTool", infiTool);

		ItemStack out = process(tool);
		assertEquals(0, out.func_77978_p().func_74775_l("InfiTool").func_74762_e("Damage"));
		assertFalse(out.func_77978_p().func_74775_l("InfiTool").func_74767_n("Broken"));
	}

	/**
	 * Holds no energy in NBT. It only states its limits, and the charge is handled through IC2's
	 * ElectricItem.
	 */
	private static class EuCell extends Item implements IElectricItem
	{
		@Override
		public double getMaxCharge(ItemStack stack) { return 100; }

		@Override
		public int getTier(ItemStack stack) { return 1; }

		@Override
		public double getTransferLimit(ItemStack stack) { return 32; }
	}

	private static class RfCell extends Item implements IEnergyContainerItem
	{
		@Override
		public int receiveEnergy(ItemStack container, int maxReceive, boolean simulate) { return store(container, maxReceive, simulate); }

		@Override
		public int getEnergyStored(ItemStack container) { return stored(container); }

		@Override
		public int getMaxEnergyStored(ItemStack container) { return 100; }
	}

	private static class JouleCell extends Item implements IEnergizedItem
	{
		@Override
		public double getEnergy(ItemStack stack) { return stored(stack); }

		/**
		 * Passes store the difference between the target, capped at 100, and what is already
		 * stored. With 30 stored, setEnergy(100) adds 70. A lower target gives a negative
		 * difference, which store turns into 0.
		 */
		@Override
		public void setEnergy(ItemStack stack, double amount) { store(stack, (int) Math.min(100, amount) - stored(stack), false); }

		@Override
		public double getMaxEnergy(ItemStack stack) { return 100; }
	}

	private static class FluxCell extends Item implements IFluxContainerItem
	{
		@Override
		public int receiveEnergy(ItemStack container, int energy, boolean simulate) { return store(container, energy, simulate); }

		@Override
		public int getEnergyStored(ItemStack container) { return stored(container); }

		@Override
		public int getMaxEnergyStored(ItemStack container) { return 100; }
	}

	/** Gives its stacks a store of the capability's kind (Forge energy, or Tesla consumer and holder), kept in the stack's NBT. */
	private static class CapabilityCell extends Item
	{
		private final Capability<?> kind;

		/**
		 * kind is either CapabilityEnergy.ENERGY or TeslaCapabilities.CAPABILITY_CONSUMER in the
		 * tests above.
		 */
		CapabilityCell(Capability<?> kind) { this.kind = kind; }

		/**
		 * Every stack gets its own Store bound to that stack, so the energy it reports and accepts
		 * is that stack's NBT value.
		 */
		@Override
		public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) { return new Store(stack, kind); }
	}

	/**
	 * Implements all three energy interfaces at once. hasCapability decides which of them a caller
	 * may actually obtain.
	 */
	private static class Store implements ICapabilityProvider, IEnergyStorage, ITeslaConsumer, ITeslaHolder
	{
		private final ItemStack stack;
		private final Capability<?> kind;

		Store(ItemStack stack, Capability<?> kind)
		{
			this.stack = stack;
			this.kind = kind;
		}

		@Override
		public boolean hasCapability(Capability<?> capability, EnumFacing facing)
		{
			// A Tesla consumer cell also answers for the holder capability, so its stored power
			// can be read. A Forge energy cell answers only for ENERGY, and a null capability is
			// always refused.
			return capability != null && (capability == kind || kind == TeslaCapabilities.CAPABILITY_CONSUMER && capability == TeslaCapabilities.CAPABILITY_HOLDER);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return hasCapability(capability, facing) ? (T) this : null; }

		@Override
		public int receiveEnergy(int maxReceive, boolean simulate) { return store(stack, maxReceive, simulate); }

		@Override
		public int getEnergyStored() { return stored(stack); }

		@Override
		public int getMaxEnergyStored() { return 100; }

		/**
		 * The long offer is clamped to Integer.MAX_VALUE before the int cast so that it cannot
		 * wrap. Five billion becomes 2147483647, and store then adds at most 100.
		 */
		@Override
		public long givePower(long power, boolean simulated) { return store(stack, (int) Math.min(Integer.MAX_VALUE, power), simulated); }

		@Override
		public long getStoredPower() { return stored(stack); }

		@Override
		public long getCapacity() { return 100; }
	}
}
