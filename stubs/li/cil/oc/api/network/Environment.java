// Stand-in for OpenComputers' API: something that has a network node.
package li.cil.oc.api.network;

public interface Environment
{
	Node node();
}
