// Stand-in for OpenComputers' API: a point in a component network.
package li.cil.oc.api.network;

public interface Node
{
	Environment host();

	Visibility reachability();

	String address();
}
