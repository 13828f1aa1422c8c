// Stand-in for Hwyla's API: the player's tooltip settings handed to providers.
package mcp.mobius.waila.api;

/**
 * Empty here; Hwyla's handler has getConfig.
 */
public interface IWailaConfigHandler
{
}
