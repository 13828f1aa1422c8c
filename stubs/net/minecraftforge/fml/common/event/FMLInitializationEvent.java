// Stand-in for FML's FMLInitializationEvent: only the members this mod calls.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent extends FMLEvent
{
}
