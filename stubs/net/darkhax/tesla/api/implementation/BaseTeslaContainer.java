// Stand-in for Tesla's API: the plain container of power, what the Tesla capabilities make when asked for one.
package net.darkhax.tesla.api.implementation;

import net.darkhax.tesla.api.ITeslaConsumer;
import net.darkhax.tesla.api.ITeslaHolder;

public class BaseTeslaContainer implements ITeslaConsumer, ITeslaHolder
{
	private long stored;
	private long capacity = 5000;
	private long inputRate = 50;

	@Override
	public long givePower(long power, boolean simulated)
	{
		long accepted = Math.min(capacity - stored, Math.min(inputRate, power));
		if (!simulated) stored += accepted;
		return accepted;
	}

	@Override
	public long getStoredPower() { return stored; }

	@Override
	public long getCapacity() { return capacity; }
}
