// Stand-in for Hwyla's API: only the members this mod calls.
package mcp.mobius.waila.api;

public interface IWailaRegistrar
{
	/** The provider is asked for the stack shown for blocks of that class (or whose tile entity is of it). */
	void registerStackProvider(IWailaDataProvider dataProvider, Class<?> block);
}
