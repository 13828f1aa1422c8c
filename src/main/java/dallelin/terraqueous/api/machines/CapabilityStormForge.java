/*
 * Registers IStormForgeStackHandler as a Forge capability and supplies its defaults: a Storage
 * whose writeNBT returns null and whose readNBT ignores its input, and a SpecialHandler that
 * handles no stack, returns the stack it is given, reports finished at once and asks for one tick.
 */
package dallelin.terraqueous.api.machines;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityStormForge
{
	/**
	 * Stays null until Forge injects the capability, so register() must run first and callers
	 * should check for null before use.
	 */
	@CapabilityInject(IStormForgeStackHandler.class)
	public static Capability<IStormForgeStackHandler> SPECIAL_STACK = null;

	public static void register()
	{
		CapabilityManager.INSTANCE.register(IStormForgeStackHandler.class, new Storage<>(), SpecialHandler.class);
	}

	public static class Storage<T> implements Capability.IStorage<T>
	{
		@Override
		public NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side){ return null; }

		@Override
		public void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt){}
	}

	public static class SpecialHandler implements IStormForgeStackHandler
	{
		@Override
		public boolean handleStack(ItemStack stack){ return false; }

		@Override
		public ItemStack processStack(ItemStack stack, int time, boolean sky, World world, BlockPos pos){ return stack; }

		@Override
		public boolean isFinished(ItemStack stack, int time, boolean sky, World world, BlockPos pos){ return true; }

		@Override
		public boolean showBar(ItemStack stack){ return false; }

		@Override
		public int ticksToComplete(ItemStack stack){ return 1; }
	}
}
