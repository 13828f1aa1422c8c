// Stand-in for Minecraft's EntityXPOrb: only the members this mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity
{
	public int field_70530_e;

	public EntityXPOrb(World world, double x, double y, double z, int value)
	{
		super(world);
		// Starts still, while Minecraft gives a new orb a small random push.
		func_70107_b(x, y, z);
		this.field_70530_e = value;
	}

	public int func_70526_d() { return field_70530_e; }

	public static int func_70527_a(int value)
	{
		if (value >= 2477) return 2477;
		if (value >= 1237) return 1237;
		if (value >= 617) return 617;
		if (value >= 307) return 307;
		if (value >= 149) return 149;
		if (value >= 73) return 73;
		if (value >= 37) return 37;
		if (value >= 17) return 17;
		return value >= 7 ? 7 : (value >= 3 ? 3 : 1);
	}

	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound compound) { this.field_70530_e = compound.func_74765_d("Value"); }

	@Override
	protected void func_70014_b(NBTTagCompound compound) { compound.func_74777_a("Value", (short) field_70530_e); }
}
