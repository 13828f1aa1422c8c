// Stand-in for Minecraft's ItemOverrideList: which model shows a particular stack; the plain list keeps the model it is asked about.
package net.minecraft.client.renderer.block.model;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList
{
	public static final ItemOverrideList field_188022_a = new ItemOverrideList(Collections.<ItemOverride>emptyList());

	/**
	 * Ignores the overrides, so no stack ever gets an override's model.
	 */
	public ItemOverrideList(List<ItemOverride> overrides) {}

	/** Forge's hook: the model to draw for the stack, from the model it was looked up as. */
	public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity) { return originalModel; }
}
