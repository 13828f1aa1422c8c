// Stand-in for Minecraft's NBTTagCompound: only the members this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Keys keep insertion order here, while Minecraft holds them in a HashMap with no set order.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	@Override
	public byte func_74732_a() { return 10; }

	@Override
	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : tags.entrySet()) copy.tags.put(entry.getKey(), entry.getValue().func_74737_b());
		return copy;
	}

	public Set<String> func_150296_c() { return tags.keySet(); }
	public boolean func_82582_d() { return tags.isEmpty(); }
	public boolean func_74764_b(String key) { return tags.containsKey(key); }
	public boolean func_150297_b(String key, int type)
	{
		NBTBase tag = tags.get(key);
		if (tag == null) return false;
		return type == 99 ? tag.func_74732_a() >= 1 && tag.func_74732_a() <= 6 : tag.func_74732_a() == type;
	}
	public void func_82580_o(String key) { tags.remove(key); }
	public NBTBase func_74781_a(String key) { return tags.get(key); }
	/**
	 * This stub stores a null tag, while Minecraft throws IllegalArgumentException.
	 */
	public void func_74782_a(String key, NBTBase tag) { tags.put(key, tag); }

	public void func_74774_a(String key, byte value) { tags.put(key, new Value((byte) 1, value)); }
	public void func_74777_a(String key, short value) { tags.put(key, new Value((byte) 2, value)); }
	public void func_74768_a(String key, int value) { tags.put(key, new Value((byte) 3, value)); }
	public void func_74772_a(String key, long value) { tags.put(key, new Value((byte) 4, value)); }
	public void func_74776_a(String key, float value) { tags.put(key, new Value((byte) 5, value)); }
	public void func_74780_a(String key, double value) { tags.put(key, new Value((byte) 6, value)); }
	public void func_74778_a(String key, String value) { tags.put(key, new Value((byte) 8, value)); }
	/**
	 * This stub stores a copy, while Minecraft's tag keeps the caller's array, so later writes to
	 * that array show in the tag.
	 */
	public void func_74783_a(String key, int[] value) { tags.put(key, new Value((byte) 11, value.clone())); }
	public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }

	private Number number(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).get() instanceof Number ? (Number) ((Value) tag).get() : 0;
	}

	public byte func_74771_c(String key) { return number(key).byteValue(); }
	public short func_74765_d(String key) { return number(key).shortValue(); }
	public int func_74762_e(String key) { return number(key).intValue(); }
	public long func_74763_f(String key) { return number(key).longValue(); }
	public float func_74760_g(String key) { return number(key).floatValue(); }
	public double func_74769_h(String key) { return number(key).doubleValue(); }
	public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

	public String func_74779_i(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).get() instanceof String ? (String) ((Value) tag).get() : "";
	}

	public int[] func_74759_k(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).get() instanceof int[] ? (int[]) ((Value) tag).get() : new int[0];
	}

	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagList && (((NBTTagList) tag).func_74745_c() == 0 || ((NBTTagList) tag).func_150303_d() == type) ? (NBTTagList) tag : new NBTTagList();
	}

	@Override
	public boolean equals(Object other) { return other instanceof NBTTagCompound && ((NBTTagCompound) other).tags.equals(tags); }

	@Override
	public int hashCode() { return tags.hashCode(); }

	/**
	 * This stub prints the map form, such as {a=1}, while Minecraft prints its own text form, such
	 * as {a:1}.
	 */
	@Override
	public String toString() { return tags.toString(); }
}
