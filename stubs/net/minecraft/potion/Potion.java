// Stand-in for Minecraft's Potion: only the members this mod calls.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion>
{
	public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<ResourceLocation, Potion>();

	private final boolean isBadEffect;
	private final int liquidColor;
	private String name = "";

	protected Potion(boolean isBadEffect, int liquidColor)
	{
		this.isBadEffect = isBadEffect;
		this.liquidColor = liquidColor;
	}

	public static Potion func_180142_b(String location) { return field_188414_b.func_82594_a(new ResourceLocation(location)); }

	public Potion func_76390_b(String name) { this.name = name; return this; }
	public String func_76393_a() { return name; }
	public boolean func_76398_f() { return isBadEffect; }
	public int func_76401_j() { return liquidColor; }
	public boolean func_76397_a(int duration, int amplifier) { return false; }
	public void func_76394_a(EntityLivingBase entity, int amplifier) {}

	@Override
	public String toString() { return name; }
}
