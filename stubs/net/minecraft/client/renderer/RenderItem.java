// Stand-in for Minecraft's RenderItem: finds the model a stack shows; drawing does nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class RenderItem
{
	public float field_77023_b;
	private final ItemModelMesher itemModelMesher;

	/**
	 * Registers no item models, unlike Minecraft's, which also takes textures and colours.
	 */
	public RenderItem(ModelManager modelManager) { this.itemModelMesher = new ItemModelMesher(modelManager); }

	public ItemModelMesher func_175037_a() { return itemModelMesher; }

	/** The stack's model, after its overrides picked the one for this stack. */
	public IBakedModel func_184393_a(ItemStack stack, World world, EntityLivingBase entity)
	{
		IBakedModel model = itemModelMesher.func_178089_a(stack);
		return model.func_188617_f().handleItemState(model, stack, world, entity);
	}

	public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) {}

	public void func_180450_b(ItemStack stack, int x, int y) {}

	public void func_175042_a(ItemStack stack, int x, int y) {}
}
