// Stand-in for Tesla's API: something that holds Tesla power.
package net.darkhax.tesla.api;

public interface ITeslaHolder
{
	long getStoredPower();

	long getCapacity();
}
