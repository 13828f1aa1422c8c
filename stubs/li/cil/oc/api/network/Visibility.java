// Stand-in for OpenComputers' API: who a node can be seen by.
package li.cil.oc.api.network;

public enum Visibility
{
	None, Neighbors, Network
}
