// Stand-in for OpenComputers' API: the base of a managed environment, holding its node.
package li.cil.oc.api.prefab;

import li.cil.oc.api.network.ManagedEnvironment;
import li.cil.oc.api.network.Node;

public abstract class AbstractManagedEnvironment implements ManagedEnvironment
{
	private Node node;

	@Override
	public Node node() { return node; }

	protected void setNode(Node value) { this.node = value; }
}
