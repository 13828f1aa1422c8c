// Stand-in for Hwyla's API: only the members this mod calls.
package mcp.mobius.waila.api;

public interface IWailaDataAccessor
{
	int getMetadata();
}
