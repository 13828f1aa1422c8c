// Stand-in for Minecraft's EntitySheep: a sheep with a fleece colour that can be sheared and regrows its wool by eating grass.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Extends EntityLiving in this stub, unlike Minecraft, whose sheep is an EntityAnimal; its
 * constructor adds only the grass-eating task.
 */
public class EntitySheep extends EntityLiving
{
	private EnumDyeColor fleeceColor = EnumDyeColor.WHITE;
	private boolean sheared;

	public EntitySheep(World world)
	{
		super(world);
		this.func_70105_a(0.9F, 1.3F);
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8.0D);
		this.func_70606_j(8.0F);
		this.field_70714_bg.func_75776_a(5, new net.minecraft.entity.ai.EntityAIEatGrass(this));
	}

	@Override
	protected void func_70088_a() {}

	public EnumDyeColor func_175509_cj() { return fleeceColor; }

	public void func_175512_b(EnumDyeColor color) { this.fleeceColor = color; }

	public boolean func_70892_o() { return sheared; }

	public void func_70893_e(boolean sheared) { this.sheared = sheared; }

	/** Eating grass regrows the wool. */
	@Override
	public void func_70615_aA() { this.sheared = false; }

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74757_a("Sheared", sheared);
		compound.func_74774_a("Color", (byte) fleeceColor.func_176765_a());
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.sheared = compound.func_74767_n("Sheared");
		this.fleeceColor = EnumDyeColor.func_176764_b(compound.func_74771_c("Color"));
	}
}
