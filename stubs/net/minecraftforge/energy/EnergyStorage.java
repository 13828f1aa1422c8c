// Stand-in for Forge's EnergyStorage: the default energy store (what the energy capability makes when asked for one).
package net.minecraftforge.energy;

public class EnergyStorage implements IEnergyStorage
{
	protected int energy;
	protected int capacity;
	protected int maxReceive;

	public EnergyStorage(int capacity) { this(capacity, capacity); }

	public EnergyStorage(int capacity, int maxReceive)
	{
		this.capacity = capacity;
		this.maxReceive = maxReceive;
	}

	@Override
	public int receiveEnergy(int maxReceive, boolean simulate)
	{
		int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
		if (!simulate) energy += received;
		return received;
	}

	@Override
	public int getEnergyStored() { return energy; }

	@Override
	public int getMaxEnergyStored() { return capacity; }
}
