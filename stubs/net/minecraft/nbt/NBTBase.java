// Stand-in for Minecraft's NBTBase: only the members this mod calls.
package net.minecraft.nbt;

public abstract class NBTBase
{
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	/** Plain value tags (numbers and strings) kept as one Java value. */
	public static class Value extends NBTBase
	{
		private final byte id;
		private final Object value;

		public Value(byte id, Object value) { this.id = id; this.value = value; }

		public Object get() { return value; }

		@Override
		public byte func_74732_a() { return id; }

		@Override
		public NBTBase func_74737_b() { return new Value(id, value instanceof int[] ? ((int[]) value).clone() : value); }

		@Override
		public boolean equals(Object other)
		{
			if (!(other instanceof Value) || ((Value) other).id != id) return false;
			Object v = ((Value) other).value;
			return value instanceof int[] ? java.util.Arrays.equals((int[]) value, (int[]) v) : value.equals(v);
		}

		@Override
		public int hashCode() { return value instanceof int[] ? java.util.Arrays.hashCode((int[]) value) : value.hashCode(); }

		/**
		 * This stub prints the bare value, while Minecraft's tags add type suffixes and quotes,
		 * such as 1b for a byte.
		 */
		@Override
		public String toString() { return String.valueOf(value); }
	}
}
