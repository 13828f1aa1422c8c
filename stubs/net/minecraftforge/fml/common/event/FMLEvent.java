// Stand-in for FML's FMLEvent: the base of the lifecycle events the loader fires.
package net.minecraftforge.fml.common.event;

public class FMLEvent
{
}
