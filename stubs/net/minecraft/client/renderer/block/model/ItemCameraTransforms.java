// Stand-in for Minecraft's ItemCameraTransforms: only the view types this mod names.
package net.minecraft.client.renderer.block.model;

/**
 * Holds no per-view transforms, unlike Minecraft's.
 */
public class ItemCameraTransforms
{
	public static enum TransformType
	{
		NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED;
	}
}
