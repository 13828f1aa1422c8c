// Stand-in for Forge's Properties: only the members this mod calls.
package net.minecraftforge.common.property;

import net.minecraftforge.common.model.IModelState;

public class Properties
{
	/** The model state an animated or posed block is drawn with. */
	public static final IUnlistedProperty<IModelState> AnimationProperty = new IUnlistedProperty<IModelState>()
	{
		@Override
		public String getName() { return "forge_animation"; }

		@Override
		public boolean isValid(IModelState value) { return true; }

		@Override
		public Class<IModelState> getType() { return IModelState.class; }

		@Override
		public String valueToString(IModelState value) { return value.toString(); }
	};
}
