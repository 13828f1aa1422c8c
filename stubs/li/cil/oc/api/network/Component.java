// Stand-in for OpenComputers' API: a node programs reach by its name.
package li.cil.oc.api.network;

public interface Component extends Node
{
	String name();
}
