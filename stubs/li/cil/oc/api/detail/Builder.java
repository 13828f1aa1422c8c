// Stand-in for OpenComputers' API: only the builder steps this mod calls.
package li.cil.oc.api.detail;

import li.cil.oc.api.network.Component;
import li.cil.oc.api.network.Node;

public interface Builder<T extends Node>
{
	T create();

	public static interface NodeBuilder extends Builder<Node>
	{
		ComponentBuilder withComponent(String name);
	}

	public static interface ComponentBuilder extends Builder<Component>
	{
	}
}
