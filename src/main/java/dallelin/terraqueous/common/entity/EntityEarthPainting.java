/*
 * Painting entity using the terraqueous earth painting sheet as its texture. Both constructors set
 * the inherited sound field, and two overrides play their own fixed sounds. Dropping and picking
 * both produce metadata 2 of Values.itemMain.
 */
package dallelin.terraqueous.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import dallelin.terraqueous.Values;

public class EntityEarthPainting extends EntityPaintingBase
{
	private ResourceLocation texture = new ResourceLocation("terraqueous", "textures/art/paintings_earth.png");

	public EntityEarthPainting(World world)
	{
		super(world);
		this.sound = SoundEvents.field_187889_gU;
	}

	public EntityEarthPainting(World world, BlockPos pos, EnumFacing facing)
	{
		super(world, pos, facing);
		this.sound = SoundEvents.field_187889_gU;
	}

	@Override
	public void func_110128_b(Entity entity)
	{
		// The break sound plays only while the doEntityDrops game rule is on, but the superclass
		// handling runs either way.
		if (this.func_130014_f_().func_82736_K().func_82766_b("doEntityDrops"))
		{
			this.func_184185_a(SoundEvents.field_187691_dJ, 1.0F, 1.0F);
		}

		super.func_110128_b(entity);
	}

	@Override
	public void func_184523_o()
	{
		this.func_184185_a(SoundEvents.field_187694_dK, 1.0F, 1.0F);
	}

	@Override
	public void dropItemStack()
	{
		// Nothing drops while Values.itemMain is unset.
		if (Values.itemMain != null) this.func_70099_a(new ItemStack(Values.itemMain, 1, 2), 0.0F);
	}

	@Override
	public ResourceLocation getEntityTexture()
	{
		return this.texture;
	}
	
	@Override
	public ItemStack getPickedResult(RayTraceResult target)
	{
		// Picking gives null instead of a stack while Values.itemMain is unset.
		if (Values.itemMain != null) return new ItemStack(Values.itemMain, 1, 2);
		return null;
	}
}
