// Stand-in for OpenComputers' API: an environment created by a driver and kept by its host.
package li.cil.oc.api.network;

/**
 * OpenComputers' interface also has update, canUpdate, load and save.
 */
public interface ManagedEnvironment extends Environment
{
}
