// Stand-in for Forge's Models: only the members this mod calls; names the parts of a model by their path.
package net.minecraftforge.common.model;

import java.util.List;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

public final class Models
{
	/** A part of a model named by its path of group names. */
	private static final class PartWrapper implements IModelPart
	{
		private final ImmutableList<String> path;

		PartWrapper(List<String> path) { this.path = ImmutableList.copyOf(path); }
	}

	public static IModelPart getHiddenModelPart(List<String> path) { return new PartWrapper(path); }

	/** The group names of the part's path, outermost first; none for a part without one. */
	public static UnmodifiableIterator<String> getParts(IModelPart part)
	{
		return part instanceof PartWrapper ? ((PartWrapper) part).path.iterator() : ImmutableList.<String>of().iterator();
	}
}
