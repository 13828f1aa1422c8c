/*
 * Coconut entity that grows while hanging in a leaf block and then falls as a physics object.
 * Below size 1 it grows on every second tick, sinks slightly, and dies if the block it sits in is
 * no longer leaves. At full size it falls, slides with ground friction, and pushes non-player
 * entities. It also hurts entities when it lands and turns into its item in fluids or after
 * resting long enough. Size is mirrored through the data manager on each tick so both sides see
 * the same value.
 */
package dallelin.terraqueous.common.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class EntityCoconut extends Entity
{
	/**
	 * age is 1 for tree-grown coconuts and -1 otherwise; only a positive age counts up, and
	 * exactly zero removes the entity on the server.
	 */
	private int fallTime, age;
	/**
	 * delay throttles growth: it is set to 1 after each step, so growth runs every other tick, or
	 * to 20 while waiting to drop.
	 */
	private byte delay;
	public float size;

	/**
	 * Synced float holding size, so clients render the same growth as the server.
	 */
	private static DataParameter<Float> dataWatcherSize = EntityDataManager.func_187226_a(EntityCoconut.class, DataSerializers.field_187193_c);

	public EntityCoconut(World world)
	{
		super(world);
		this.field_70177_z = (float) (Math.random() * 360.0D);
	}

	public EntityCoconut(World world, double posX, double posY, double posZ)
	{
		this(world, posX, posY, posZ, false);
	}
	
	public EntityCoconut(World world, BlockPos pos, boolean treeSpawned)
	{
		this(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, treeSpawned);
	}

	public EntityCoconut(World world, double posX, double posY, double posZ, boolean treeSpawned)
	{
		super(world);
		if (treeSpawned)
		{
			// nextInt(4)/10 is 0 to 0.3, so each horizontal offset ranges from -0.2 to 0.1 blocks.
			posX += -0.2D + (Function.random.nextInt(4)/10D);
			posY -= 0.02D;
			posZ += -0.2D + (Function.random.nextInt(4)/10D);
		}
		this.func_70107_b(posX, posY, posZ);
		this.size = treeSpawned ? 0.2F : 1F;
		this.age = treeSpawned ? 1 : -1;
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.field_70169_q = posX;
		this.field_70167_r = posY;
		this.field_70166_s = posZ;
		this.field_70180_af.func_187227_b(dataWatcherSize, this.size);
		this.field_70177_z = (float) (Math.random() * 360.0D);
	}

	@Override
	protected void func_70088_a()
	{
		// When this runs during superclass construction, size still holds its default 0, so the
		// full constructor writes the real value again afterwards.
		this.field_70180_af.func_187214_a(dataWatcherSize, this.size);
		this.func_70105_a(0.3F, 0.35F);
	}
	
	@Override
	protected boolean func_70041_e_()
	{
		return false;
	}

	@Override
	public boolean func_70067_L()
	{
		return true;
	}
	
	@Override
	public boolean func_70104_M()
	{
		return this.size >= 1.0F;
	}
	
	@Override
	public AxisAlignedBB func_70114_g(Entity entity)
	{
		return this.func_70046_E();
	}

	@Override
	public AxisAlignedBB func_70046_E()
	{
		// Growing coconuts have no collision box, so they can't be stood on or pushed; full ones
		// use a 0.3-wide cube centred on the position.
		if (this.size < 1F) return null;
		return new AxisAlignedBB(this.field_70165_t - 0.15000000596046448D, this.field_70163_u - 0.15000000596046448D, this.field_70161_v - 0.15000000596046448D, this.field_70165_t + 0.15000000596046448D, this.field_70163_u + 0.15000000596046448D, this.field_70161_v + 0.15000000596046448D);
	}

	@Override
	public void func_70071_h_()
	{
		if (!this.func_130014_f_().field_72995_K && this.age == 0)
			this.func_70106_y();

		// Reading the synced size first lets client copies follow the server's growth.
		this.size = this.field_70180_af.func_187225_a(dataWatcherSize);

		if (this.size < 1F)
		{
			// Still growing on the tree
			if (this.delay < 1)
			{
				// Clamps any upward movement back to the previous height, so a hanging coconut
				// only drifts down.
				if (this.field_70163_u > this.field_70167_r)
					this.field_70163_u -= this.field_70163_u - this.field_70167_r;
				this.field_70167_r = this.field_70163_u;
				boolean onLeaf = this.getWorld().func_180495_p(this.func_180425_c()).func_177230_c() instanceof BlockLeaves;

				// On the last step, if it sits in leaves and PlantFunctions.dropFruit returns
				// false, the coconut holds just under full size and retries about 20 ticks later.
				if ((this.size + 0.0025F) >= 1F && onLeaf && !PlantFunctions.dropFruit(this.func_130014_f_(), this.func_180425_c(), PlantAPI.TreeType.COCONUT))
				{
					this.size = 0.9999F;
					this.delay = 20;
					if (this.field_70131_O < 0.35F) this.func_70105_a(0.3F, 0.35F);
				}
				else
				{
					this.size += 0.0025F;
					// Each step sinks it about 0.0011 and sets height to 0.35 times size; going
					// from 0.2 to 1 takes about 320 steps, roughly 640 ticks.
					this.field_70163_u -= 0.0010999999940395355D;
					this.delay = 1;
					this.func_70105_a(0.3F, 0.35F * this.size);
				}

				// An unripe coconut outside leaves dies, but one whose step just reached full size
				// survives and starts to fall.
				if (!onLeaf && this.size < 1F) this.func_70106_y();
			}
			else --this.delay;
		}
		else
		{
			if (this.field_70131_O < 0.35F) this.func_70105_a(0.3F, 0.35F);

			// fallTime counts airborne ticks and resets on landing.
			if (!this.field_70122_E) ++this.fallTime;
			else if (this.fallTime > 0) this.fallTime = 0;

			super.func_70071_h_();

			this.field_70169_q = this.field_70165_t;
			this.field_70167_r = this.field_70163_u;
			this.field_70166_s = this.field_70161_v;

			this.field_70181_x -= 0.03999999910593033D;
			// The collision box is non-null here because size is at least 1.
			this.field_70145_X = this.func_145771_j(this.field_70165_t, (this.func_70046_E().field_72338_b + this.func_70046_E().field_72337_e) / 2.0D, this.field_70161_v);
			this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

			BlockPos pos = new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v));
			IBlockState state = this.func_130014_f_().func_180495_p(pos);
			Block block = state.func_177230_c();

			// A fluid block or either listed material at its block turns the coconut into its item
			// and ends the tick, skipping friction and aging.
			if (block instanceof BlockFluidBase || block instanceof IFluidBlock || block.func_149688_o(state) == Material.field_151586_h || block.func_149688_o(state) == Material.field_151587_i)
			{
				this.func_85031_j(null);
				return;
			}

			this.collideWithNearbyEntities();

			float friction = 0.98F;
			if (this.field_70122_E)
			{
				// Friction becomes the ground block's field times 0.98; 0.58800006 remains only if
				// no block comes back.
				friction = 0.58800006F;
				pos = new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.func_70046_E().field_72338_b) - 1, MathHelper.func_76128_c(this.field_70161_v));
				Block ground = this.func_130014_f_().func_180495_p(pos).func_177230_c();
				if (ground != null) friction = ground.field_149765_K * 0.98F;
			}

			this.field_70159_w *= friction;
			this.field_70181_x *= 0.9800000190734863D;
			this.field_70179_y *= friction;

			if (!this.func_130014_f_().field_72995_K)
			{
				final int y = MathHelper.func_76128_c(this.field_70163_u);
				// Removed after more than 100 airborne ticks at heights outside 1 to 256.
				if (this.fallTime > 100 && (y < 1 || y > 256))
					this.func_70106_y();

				// Only tree-grown coconuts age, and only on the ground; at 6000 such ticks they
				// turn into their item.
				if (this.field_70122_E && this.age > 0) ++this.age;
				if (this.age >= 6000) this.func_85031_j(null);
			}
		}

		this.field_70180_af.func_187227_b(dataWatcherSize, this.size);
	}

	private void collideWithNearbyEntities()
	{
		// Searches a box widened by 0.2 horizontally; any hit shakes the coconut with a new yaw
		// and a 0.01 nudge on x and z, then collides with each non-player entity.
		List<Entity> list = this.func_130014_f_().func_72839_b(this, this.func_70046_E().func_72314_b(0.20000000298023224D, 0.0D, 0.20000000298023224D));

		if (list != null && !list.isEmpty())
		{
			// Shake
			this.field_70177_z = (float) (Math.random() * 360.0D);
			this.field_70165_t += this.field_70146_Z.nextBoolean() ? -0.01D : 0.01D;
			this.field_70161_v += this.field_70146_Z.nextBoolean() ? -0.01D : 0.01D;

			for (Entity entity : list)
				if (!(entity instanceof EntityPlayer))
					this.func_70108_f(entity);
		}
	}

	@Override
	protected boolean func_145771_j(double x, double y, double z)
	{
		return this.size >= 1F && super.func_145771_j(x, y, z);
	}

	@Override
	public void func_180430_e(float distance, float damageMultiplier)
	{
		// A fall of 4.5 gives a fall height of 4, which deals 8 damage to nearby entities. Damage
		// is capped at 15.
		int fallHeight = MathHelper.func_76123_f(distance - 1.0F);
		// For example, a distance of 2.2 gives height 2 and 4 damage, while 1 or less deals
		// nothing. Targets are entities within 0.25 of the box.
		if (fallHeight > 0)
		{
			ArrayList<Entity> list = new ArrayList<Entity>(this.func_130014_f_().func_72839_b(this, this.func_70046_E().func_72314_b(0.25D, 0.25D, 0.25D)));
			for (Entity entity : list)
				entity.func_70097_a(Values.damageCoconut, Math.min(MathHelper.func_76141_d(fallHeight * 2.0F), 15));
		}
	}

	@Override
	public boolean func_85031_j(Entity entity)
	{
		// Only coconuts at 0.9975 or more die and drop their item; smaller ones ignore the call.
		// It returns false either way.
		if (this.size >= 0.9975F)
		{
			this.func_70106_y();
			ItemStack itemStack = this.getPickedResult(null);
			if (itemStack != null) Function.dropItem(this.func_130014_f_(), new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v), itemStack);
		}
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound nbtTag)
	{
		// fallTime is saved as a byte and read back masked with 255, so values from 0 to 255
		// survive a reload.
		nbtTag.func_74774_a("Time", (byte) this.fallTime);
		nbtTag.func_74776_a("Size", this.size);
		nbtTag.func_74768_a("Age", this.age);
	}

	@Override
	public void func_70037_a(NBTTagCompound nbtTag)
	{
		this.fallTime = nbtTag.func_74771_c("Time") & 255;
		this.size = nbtTag.func_74760_g("Size");
		this.age = nbtTag.func_74762_e("Age");
		// Pushes the loaded size into the synced parameter so clients receive it.
		this.field_70180_af.func_187227_b(dataWatcherSize, this.size);
	}

	public World getWorld()
	{
		return this.func_130014_f_();
	}

	@SideOnly(Side.CLIENT)
	public boolean func_90999_ad()
	{
		return false;
	}
	
	@Override
	public ItemStack getPickedResult(RayTraceResult target)
	{
		// Returns a copy of the stored coconut stack, or null while Values.itemMultiFood is unset.
		if (Values.itemMultiFood != null) return Values.stacks.get("coconut").func_77946_l();
		return null;
	}
}
