// Stand-in for Forge's IGenericEvent: only the members this mod calls.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public interface IGenericEvent<T>
{
	Type getGenericType();
}
