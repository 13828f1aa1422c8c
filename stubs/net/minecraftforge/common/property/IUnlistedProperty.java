// Stand-in for Forge's IUnlistedProperty: only the members this mod calls.
package net.minecraftforge.common.property;

public interface IUnlistedProperty<V>
{
	String getName();

	boolean isValid(V value);

	Class<V> getType();

	String valueToString(V value);
}
