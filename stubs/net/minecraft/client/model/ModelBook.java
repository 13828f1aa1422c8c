// Stand-in for Minecraft's ModelBook: the enchanting table's book; drawing does nothing.
package net.minecraft.client.model;

/**
 * Has no parts or page animation, unlike Minecraft's book model.
 */
public class ModelBook extends ModelBase
{
}
