// Stand-in for Forge's IModelPart: names a part of a model that a model state can transform.
package net.minecraftforge.common.model;

public interface IModelPart
{
}
