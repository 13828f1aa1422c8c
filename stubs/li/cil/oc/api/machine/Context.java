// Stand-in for OpenComputers' API: the machine a callback is called from.
package li.cil.oc.api.machine;

/**
 * Empty here; OpenComputers' Context has members such as node and signal.
 */
public interface Context
{
}
