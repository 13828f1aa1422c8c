// Stand-in for Minecraft's EntityHanging: an entity hung on the face of a block (paintings); it breaks when hit, moved, or left without a wall.
package net.minecraft.entity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityHanging extends Entity
{
	private int tickCounter1;
	protected BlockPos field_174861_a;
	public EnumFacing field_174860_b;

	public EntityHanging(World world)
	{
		super(world);
		this.func_70105_a(0.5F, 0.5F);
	}

	public EntityHanging(World world, BlockPos hangingPosition)
	{
		this(world);
		this.field_174861_a = hangingPosition;
	}

	@Override
	protected void func_70088_a() {}

	protected void func_174859_a(EnumFacing facing)
	{
		if (facing == null || !facing.func_176740_k().func_176722_c()) throw new IllegalArgumentException("Hanging entities face sideways, not " + facing);
		this.field_174860_b = facing;
		this.field_70177_z = (float) (facing.func_176736_b() * 90);
		this.updateBoundingBox();
	}

	/** Centres the entity on its blocks, flat against the wall. */
	protected void updateBoundingBox()
	{
		if (this.field_174860_b == null || this.field_174861_a == null) return;
		double x = field_174861_a.func_177958_n() + 0.5D - field_174860_b.func_82601_c() * 0.46875D;
		double y = field_174861_a.func_177956_o() + 0.5D + getOffset(func_82330_g());
		double z = field_174861_a.func_177952_p() + 0.5D - field_174860_b.func_82599_e() * 0.46875D;
		EnumFacing side = field_174860_b.func_176735_f();
		x += getOffset(func_82329_d()) * side.func_82601_c();
		z += getOffset(func_82329_d()) * side.func_82599_e();
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		double width = func_82329_d(), height = func_82330_g(), depth = func_82329_d();
		if (field_174860_b.func_176740_k() == EnumFacing.Axis.Z) depth = 1.0D;
		else width = 1.0D;
		width /= 32.0D;
		height /= 32.0D;
		depth /= 32.0D;
		this.func_174826_a(new AxisAlignedBB(x - width, y - height, z - depth, x + width, y + height, z + depth));
	}

	private double getOffset(int pixels) { return pixels % 32 == 0 ? 0.5D : 0.0D; }

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (this.tickCounter1++ == 100 && !this.field_70170_p.field_72995_K)
		{
			this.tickCounter1 = 0;
			if (!this.field_70128_L && !this.func_70518_d())
			{
				this.func_70106_y();
				this.func_110128_b(null);
			}
		}
	}

	/** Free of block boxes, backed by solid blocks over its whole size, and not overlapping another hanging entity. */
	public boolean func_70518_d()
	{
		if (!this.field_70170_p.func_184144_a(this, this.func_174813_aQ()).isEmpty()) return false;
		int width = Math.max(1, this.func_82329_d() / 16);
		int height = Math.max(1, this.func_82330_g() / 16);
		BlockPos behind = this.field_174861_a.func_177972_a(this.field_174860_b.func_176734_d());
		EnumFacing side = this.field_174860_b.func_176735_f();
		for (int k = 0; k < width; ++k)
			for (int l = 0; l < height; ++l)
			{
				BlockPos pos = behind.func_177967_a(side, k + (width - 1) / -2).func_177967_a(EnumFacing.UP, l + (height - 1) / -2);
				IBlockState state = this.field_70170_p.func_180495_p(pos);
				if (state.func_177230_c().isSideSolid(state, this.field_70170_p, pos, this.field_174860_b)) continue;
				// A block that is not solid always fails here, while Minecraft also accepts a
				// repeater or comparator behind the hanging entity.
				if (!state.func_185904_a().func_76220_a()) return false;
			}
		for (Entity other : this.field_70170_p.func_72839_b(this, this.func_174813_aQ())) if (other instanceof EntityHanging) return false;
		return true;
	}

	@Override
	public boolean func_70067_L() { return true; }

	@Override
	public boolean func_85031_j(Entity entity)
	{
		return entity instanceof EntityPlayer ? this.func_70097_a(DamageSource.func_76365_a((EntityPlayer) entity), 0.0F) : false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Any hit breaks it, even from a source it is invulnerable to, while Minecraft first
		// returns false for such a source.
		if (!this.field_70128_L && !this.field_70170_p.field_72995_K)
		{
			this.func_70106_y();
			this.func_110128_b(source.func_76346_g());
		}
		return true;
	}

	@Override
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		if (!this.field_70170_p.field_72995_K && !this.field_70128_L && x * x + y * y + z * z > 0.0D)
		{
			this.func_70106_y();
			this.func_110128_b(null);
		}
	}

	@Override
	public void func_70024_g(double x, double y, double z) { func_70091_d(MoverType.SELF, x, y, z); }

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74774_a("Facing", (byte) this.field_174860_b.func_176736_b());
		compound.func_74768_a("TileX", this.field_174861_a.func_177958_n());
		compound.func_74768_a("TileY", this.field_174861_a.func_177956_o());
		compound.func_74768_a("TileZ", this.field_174861_a.func_177952_p());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		this.field_174861_a = new BlockPos(compound.func_74762_e("TileX"), compound.func_74762_e("TileY"), compound.func_74762_e("TileZ"));
		this.func_174859_a(EnumFacing.func_176731_b(compound.func_74771_c("Facing")));
	}

	public abstract int func_82329_d();

	public abstract int func_82330_g();

	public abstract void func_110128_b(Entity brokenEntity);

	public abstract void func_184523_o();

	/** Drops just in front of the wall. */
	@Override
	public EntityItem func_70099_a(ItemStack stack, float offsetY)
	{
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t + this.field_174860_b.func_82601_c() * 0.15F, this.field_70163_u + offsetY, this.field_70161_v + this.field_174860_b.func_82599_e() * 0.15F, stack);
		item.func_174869_p();
		this.field_70170_p.func_72838_d(item);
		return item;
	}

	/** Moving a hanging entity moves the block it hangs at. */
	@Override
	public void func_70107_b(double x, double y, double z)
	{
		this.field_174861_a = new BlockPos(x, y, z);
		this.updateBoundingBox();
	}
}
