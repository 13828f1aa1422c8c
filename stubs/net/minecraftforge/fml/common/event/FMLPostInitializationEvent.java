// Stand-in for FML's FMLPostInitializationEvent: only the members this mod calls.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent
{
}
