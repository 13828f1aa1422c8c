// Stand-in for OpenComputers' API: builds the network node an environment is reached by.
package li.cil.oc.api;

import java.util.UUID;

import li.cil.oc.api.detail.Builder;
import li.cil.oc.api.network.Component;
import li.cil.oc.api.network.Environment;
import li.cil.oc.api.network.Node;
import li.cil.oc.api.network.Visibility;

public final class Network
{
	public static Builder.NodeBuilder newNode(Environment host, Visibility reachability) { return new NodeBuilder(host, reachability); }

	private static class NodeBuilder implements Builder.NodeBuilder
	{
		private final Environment host;
		private final Visibility reachability;

		NodeBuilder(Environment host, Visibility reachability)
		{
			this.host = host;
			this.reachability = reachability;
		}

		@Override
		public Builder.ComponentBuilder withComponent(String name) { return () -> new NodeImpl(host, reachability, name); }

		@Override
		public Node create() { return new NodeImpl(host, reachability, null); }
	}

	/** A node with an address; with a name it is a component that programs reach by that name. */
	private static class NodeImpl implements Component
	{
		private final Environment host;
		private final Visibility reachability;
		private final String name;
		/**
		 * Here every node gets its address when it is built, while in OpenComputers a node has no
		 * address until it joins a network.
		 */
		private final String address = UUID.randomUUID().toString();

		NodeImpl(Environment host, Visibility reachability, String name)
		{
			this.host = host;
			this.reachability = reachability;
			this.name = name;
		}

		@Override
		public Environment host() { return host; }

		@Override
		public Visibility reachability() { return reachability; }

		@Override
		public String address() { return address; }

		@Override
		public String name() { return name; }
	}
}
