// Stand-in for Minecraft's EntityPlayer: only the members this mod calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase
{
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public int field_71068_ca;
	private final GameProfile gameProfile;

	public EntityPlayer(World world, GameProfile profile)
	{
		super(world);
		this.gameProfile = profile;
		this.field_96093_i = profile.getId();
	}

	public GameProfile func_146103_bH() { return gameProfile; }

	@Override
	public String func_70005_c_() { return gameProfile.getName(); }

	public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return true; }

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.func_70448_g();
		if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
		return field_71071_by.field_70460_b.get(slot.func_188454_b());
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
		else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
		else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
	}

	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {}
}
