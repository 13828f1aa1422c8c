// Stand-in for Minecraft's EntityItem: only the members this mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	private ItemStack stack = ItemStack.field_190927_a;
	private int pickupDelay;

	public EntityItem(World world) { super(world); func_70105_a(0.25F, 0.25F); }

	public EntityItem(World world, double x, double y, double z)
	{
		this(world);
		// Starts still, while Minecraft gives a new item a small random push.
		func_70107_b(x, y, z);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world, x, y, z);
		func_92058_a(stack);
	}

	public ItemStack func_92059_d() { return stack; }
	public void func_92058_a(ItemStack stack) { this.stack = stack; }
	public void func_174869_p() { this.pickupDelay = 10; }
	public void func_174867_a(int ticks) { this.pickupDelay = ticks; }
	public boolean func_174874_s() { return pickupDelay > 0; }

	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound compound) { this.stack = new ItemStack(compound.func_74775_l("Item")); }

	/**
	 * Minecraft also saves age and pickup delay.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound compound) { compound.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound())); }
}
