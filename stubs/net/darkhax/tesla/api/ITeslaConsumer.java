// Stand-in for Tesla's API: something that takes Tesla power.
package net.darkhax.tesla.api;

public interface ITeslaConsumer
{
	/** Returns how much was (or, simulated, would be) taken. */
	long givePower(long power, boolean simulated);
}
