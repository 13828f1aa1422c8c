// Stand-in for Minecraft's IBakedModel: a model ready to draw (the stand-in renderer draws nothing).
package net.minecraft.client.renderer.block.model;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/**
 * Lacks getItemCameraTransforms and Forge's handlePerspective, which the real interface declares.
 */
public interface IBakedModel
{
	/** The quads facing side (null: the quads not culled by any side), for the block state (null for an item). */
	List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand);

	boolean func_177555_b();

	boolean func_177556_c();

	boolean func_188618_c();

	TextureAtlasSprite func_177554_e();

	/** Picks the model to show for a particular stack. */
	ItemOverrideList func_188617_f();
}
