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

	/** Adds a vanilla effect to the game's registry under its name. */
	public static Potion register(String name, boolean isBadEffect, int liquidColor)
	{
		Potion potion = new Potion(isBadEffect, liquidColor).func_76390_b("effect." + name);
		potion.setRegistryName(name);
		field_188414_b.func_82595_a(potion.getRegistryName(), potion);
		return potion;
	}

	public static Potion func_180142_b(String location) { return field_188414_b.func_82594_a(new ResourceLocation(location)); }

	public Potion func_76390_b(String name) { this.name = name; return this; }
	public String func_76393_a() { return name; }
	public boolean func_76398_f() { return isBadEffect; }
	public boolean func_76403_b() { return false; }
	public int func_76401_j() { return liquidColor; }
	/**
	 * Always false here, so a tick never applies an effect unless a subclass overrides this;
	 * Minecraft returns true on intervals for regeneration, poison, wither and hunger.
	 */
	public boolean func_76397_a(int duration, int amplifier) { return false; }
	public void func_76394_a(EntityLivingBase entity, int amplifier) {}

	/** Draws the effect's icon in the inventory screen; the stand-in draws nothing. */
	@net.minecraftforge.fml.relauncher.SideOnly(net.minecraftforge.fml.relauncher.Side.CLIENT)
	public void renderInventoryEffect(int x, int y, PotionEffect effect, net.minecraft.client.Minecraft mc) {}

	@Override
	public String toString() { return name; }
}
