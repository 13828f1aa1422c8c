// Stand-in for Forge's IModelState: the transforms a model is baked with; the stand-in renderer applies none.
package net.minecraftforge.common.model;

import java.util.Optional;

public interface IModelState
{
	/** The transform of the part, or of the whole model when no part is given; empty for none. */
	Optional<TRSRTransformation> apply(Optional<? extends IModelPart> part);
}
