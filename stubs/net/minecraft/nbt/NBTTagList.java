// Stand-in for Minecraft's NBTTagList: only the members this mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> list = new ArrayList<NBTBase>();

	@Override
	public byte func_74732_a() { return 9; }

	@Override
	public NBTTagList func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : list) copy.list.add(tag.func_74737_b());
		return copy;
	}

	public int func_150303_d() { return list.isEmpty() ? 0 : list.get(0).func_74732_a(); }
	/**
	 * This stub adds any tag, while Minecraft drops, with a warning, a tag whose type differs from
	 * the list's, and its set does the same.
	 */
	public void func_74742_a(NBTBase tag) { list.add(tag); }
	public void func_150304_a(int index, NBTBase tag) { list.set(index, tag); }
	public int func_74745_c() { return list.size(); }
	public boolean func_82582_d() { return list.isEmpty(); }
	public NBTBase func_179238_g(int index) { return list.get(index); }

	public NBTTagCompound func_150305_b(int index)
	{
		return index >= 0 && index < list.size() && list.get(index) instanceof NBTTagCompound ? (NBTTagCompound) list.get(index) : new NBTTagCompound();
	}

	@Override
	public boolean equals(Object other) { return other instanceof NBTTagList && ((NBTTagList) other).list.equals(list); }

	@Override
	public int hashCode() { return list.hashCode(); }
}
