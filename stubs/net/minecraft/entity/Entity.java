// Stand-in for Minecraft's Entity: only the members this mod calls.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender
{
	private static int nextEntityID;

	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public boolean field_70122_E;
	public boolean field_70128_L;
	public boolean field_70145_X;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public float field_70143_R;
	public int field_70173_aa;
	protected Random field_70146_Z = new Random();
	protected UUID field_96093_i = UUID.randomUUID();
	private int entityId = nextEntityID++;
	private boolean sneaking;
	private boolean sprinting;
	private int fire;
	private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
	protected final net.minecraft.network.datasync.EntityDataManager field_70180_af = new net.minecraft.network.datasync.EntityDataManager(this);

	public Entity(World world)
	{
		this.field_70170_p = world;
		func_70088_a();
	}

	protected abstract void func_70088_a();
	protected abstract void func_70037_a(NBTTagCompound compound);
	protected abstract void func_70014_b(NBTTagCompound compound);

	public int func_145782_y() { return entityId; }
	public UUID func_110124_au() { return field_96093_i; }
	/**
	 * The class's simple name here, even when a custom name is set; Minecraft gives the custom
	 * name, else the translated entity name.
	 */
	@Override
	public String func_70005_c_() { return getClass().getSimpleName(); }

	@Override
	public World func_130014_f_() { return field_70170_p; }

	@Override
	public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }

	@Override
	public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }

	@Override
	public MinecraftServer func_184102_h() { return field_70170_p instanceof WorldServer ? ((WorldServer) field_70170_p).func_73046_m() : null; }
	public boolean func_70093_af() { return sneaking; }
	public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
	public boolean func_70051_ag() { return sprinting; }
	public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }
	public float func_70047_e() { return field_70131_O * 0.85F; }
	public boolean func_70089_S() { return !field_70128_L; }
	public void func_70106_y() { field_70128_L = true; }
	/** Whether ray traces (such as aiming) can hit the entity; living entities can. */
	public boolean func_70067_L() { return false; }

	/** Sets the entity on fire for the given seconds, unless it already burns longer. */
	public void func_70015_d(int seconds)
	{
		// Fire Protection doesn't shorten the time here, as it does in Minecraft for living
		// entities.
		if (fire < seconds * 20) fire = seconds * 20;
	}

	/**
	 * True even for a fire-immune entity here; in Minecraft, such an entity never counts as
	 * burning.
	 */
	public boolean func_70027_ad() { return fire > 0; }

	/** Whether fire and lava leave the entity unhurt. */
	protected boolean field_70178_ae;
	private String customName = "";

	public boolean func_70045_F() { return field_70178_ae; }

	public void func_96094_a(String name) { this.customName = name; }
	public String func_95999_t() { return customName; }
	/** Named with a name tag. */
	public boolean func_145818_k_() { return !customName.isEmpty(); }

	protected void func_70105_a(float width, float height)
	{
		this.field_70130_N = width;
		this.field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70107_b(double x, double y, double z)
	{
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float half = field_70130_N / 2.0F;
		func_174826_a(new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half));
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_70634_a(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }
	public AxisAlignedBB func_174813_aQ() { return boundingBox; }
	/** The horizontal direction the entity looks along. */
	public net.minecraft.util.EnumFacing func_174811_aO() { return net.minecraft.util.EnumFacing.func_176731_b(net.minecraft.util.math.MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }
	public void func_174826_a(AxisAlignedBB box) { this.boundingBox = box; }
	public double func_70092_e(double x, double y, double z) { double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z; return dx * dx + dy * dy + dz * dz; }
	public boolean func_70097_a(DamageSource source, float amount) { return false; }

	public void func_184185_a(net.minecraft.util.SoundEvent sound, float volume, float pitch) { field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, net.minecraft.util.SoundCategory.NEUTRAL, volume, pitch); }

	/** Drops the stack as an item entity at the entity, raised by offsetY; null for an empty stack. */
	public net.minecraft.entity.item.EntityItem func_70099_a(net.minecraft.item.ItemStack stack, float offsetY)
	{
		if (stack.func_190926_b()) return null;
		net.minecraft.entity.item.EntityItem item = new net.minecraft.entity.item.EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		item.func_174869_p();
		field_70170_p.func_72838_d(item);
		return item;
	}

	public void func_70077_a(net.minecraft.entity.effect.EntityLightningBolt bolt)
	{
		func_70097_a(DamageSource.field_180137_b, 5.0F);
		func_70015_d(8);
	}

	public void func_70024_g(double x, double y, double z)
	{
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
	}

	public boolean func_70104_M() { return false; }
	public AxisAlignedBB func_70114_g(Entity entity) { return null; }
	public AxisAlignedBB func_70046_E() { return null; }
	public boolean func_85031_j(Entity entity) { return false; }
	public boolean func_90999_ad() { return func_70027_ad(); }
	protected boolean func_70041_e_() { return true; }
	/**
	 * Always an empty stack here; Forge gives a spawn egg for an entity that has one.
	 */
	public net.minecraft.item.ItemStack getPickedResult(net.minecraft.util.math.RayTraceResult target) { return net.minecraft.item.ItemStack.field_190927_a; }

	/** Pushes this entity and the other apart. */
	public void func_70108_f(Entity entity)
	{
		// There are no riding checks here; Minecraft skips entities that ride together and doesn't
		// push one that is being ridden.
		if (entity.field_70145_X || this.field_70145_X) return;
		double dx = entity.field_70165_t - this.field_70165_t, dz = entity.field_70161_v - this.field_70161_v;
		double d = Math.max(Math.abs(dx), Math.abs(dz));
		if (d < 0.01D) return;
		d = Math.sqrt(d);
		dx /= d;
		dz /= d;
		double f = Math.min(1.0D / d, 1.0D);
		dx *= f * 0.05D;
		dz *= f * 0.05D;
		this.func_70024_g(-dx, 0.0D, -dz);
		entity.func_70024_g(dx, 0.0D, dz);
	}

	private boolean isFullCube(BlockPos pos)
	{
		net.minecraft.block.state.IBlockState state = field_70170_p.func_180495_p(pos);
		return !state.func_177230_c().isAir(state, field_70170_p, pos) && state.func_185890_d(field_70170_p, pos) == net.minecraft.block.Block.field_185505_j;
	}

	/** Inside a block, pushes the entity toward the nearest open side; false when it is not inside one. */
	protected boolean func_145771_j(double x, double y, double z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		double dx = x - pos.func_177958_n(), dy = y - pos.func_177956_o(), dz = z - pos.func_177952_p();
		if (field_70170_p.func_184144_a(this, func_174813_aQ()).isEmpty()) return false;
		net.minecraft.util.EnumFacing facing = net.minecraft.util.EnumFacing.UP;
		double nearest = Double.MAX_VALUE;
		if (!isFullCube(pos.func_177976_e()) && dx < nearest) { nearest = dx; facing = net.minecraft.util.EnumFacing.WEST; }
		if (!isFullCube(pos.func_177974_f()) && 1.0D - dx < nearest) { nearest = 1.0D - dx; facing = net.minecraft.util.EnumFacing.EAST; }
		if (!isFullCube(pos.func_177978_c()) && dz < nearest) { nearest = dz; facing = net.minecraft.util.EnumFacing.NORTH; }
		if (!isFullCube(pos.func_177968_d()) && 1.0D - dz < nearest) { nearest = 1.0D - dz; facing = net.minecraft.util.EnumFacing.SOUTH; }
		if (!isFullCube(pos.func_177984_a()) && 1.0D - dy < nearest) { facing = net.minecraft.util.EnumFacing.UP; }
		double push = field_70146_Z.nextFloat() * 0.2F + 0.1F;
		if (facing.func_82601_c() != 0) { field_70159_w = facing.func_82601_c() * push; field_70181_x *= 0.75D; field_70179_y *= 0.75D; }
		else if (facing.func_96559_d() != 0) { field_70159_w *= 0.75D; field_70181_x = facing.func_96559_d() * push; field_70179_y *= 0.75D; }
		else { field_70159_w *= 0.75D; field_70181_x *= 0.75D; field_70179_y = facing.func_82599_e() * push; }
		return true;
	}

	/** Moves by the amounts, stopped by block collision boxes; landing ends a fall. */
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		// There is no stepping up, no stop at edges for a sneaking player and no cobweb slowdown
		// here, and a noClip entity still gains fall distance and touches blocks; in Minecraft,
		// such an entity is only moved.
		AxisAlignedBB box = func_174813_aQ();
		double startX = x, startY = y, startZ = z;
		if (!field_70145_X)
		{
			java.util.List<AxisAlignedBB> boxes = field_70170_p.func_184144_a(this, box.func_72321_a(x, y, z));
			for (AxisAlignedBB other : boxes) y = other.func_72323_b(box, y);
			box = box.func_72317_d(0.0D, y, 0.0D);
			for (AxisAlignedBB other : boxes) x = other.func_72316_a(box, x);
			box = box.func_72317_d(x, 0.0D, 0.0D);
			for (AxisAlignedBB other : boxes) z = other.func_72322_c(box, z);
			box = box.func_72317_d(0.0D, 0.0D, z);
		}
		else box = box.func_72317_d(x, y, z);
		func_174826_a(box);
		this.field_70165_t = (box.field_72340_a + box.field_72336_d) / 2.0D;
		this.field_70163_u = box.field_72338_b;
		this.field_70161_v = (box.field_72339_c + box.field_72334_f) / 2.0D;
		this.field_70122_E = startY != y && startY < 0.0D;
		BlockPos below = new BlockPos(field_70165_t, field_70163_u - 0.2D, field_70161_v);
		if (field_70122_E)
		{
			if (field_70143_R > 0.0F) field_70170_p.func_180495_p(below).func_177230_c().func_180658_a(field_70170_p, below, this, field_70143_R);
			field_70143_R = 0.0F;
		}
		else if (y < 0.0D) field_70143_R -= y;
		if (startX != x) field_70159_w = 0.0D;
		if (startY != y) field_70181_x = 0.0D;
		if (startZ != z) field_70179_y = 0.0D;
		// Walking on a block (not a sneaking player) lets it act on the walker; then every block the entity is in does.
		if (field_70122_E && func_70041_e_() && !(func_70093_af() && this instanceof net.minecraft.entity.player.EntityPlayer)) field_70170_p.func_180495_p(below).func_177230_c().func_176199_a(field_70170_p, below, this);
		func_145775_I();
	}

	/** Tells each block the entity's box is inside that the entity touches it. */
	protected void func_145775_I()
	{
		AxisAlignedBB box = func_174813_aQ();
		BlockPos min = new BlockPos(box.field_72340_a + 0.001D, box.field_72338_b + 0.001D, box.field_72339_c + 0.001D);
		BlockPos max = new BlockPos(box.field_72336_d - 0.001D, box.field_72337_e - 0.001D, box.field_72334_f - 0.001D);
		for (int bx = min.func_177958_n(); bx <= max.func_177958_n(); ++bx)
			for (int by = min.func_177956_o(); by <= max.func_177956_o(); ++by)
				for (int bz = min.func_177952_p(); bz <= max.func_177952_p(); ++bz)
				{
					BlockPos pos = new BlockPos(bx, by, bz);
					net.minecraft.block.state.IBlockState state = field_70170_p.func_180495_p(pos);
					state.func_177230_c().func_180634_a(field_70170_p, pos, state, this);
				}
	}

	public void func_180430_e(float distance, float damageMultiplier) { this.field_70143_R = 0.0F; }

	public void func_70071_h_()
	{
		this.field_70169_q = field_70165_t;
		this.field_70167_r = field_70163_u;
		this.field_70166_s = field_70161_v;
		this.field_70173_aa++;
		// Fire only counts down here; Minecraft also deals 1 damage every 20 burning ticks, burns
		// a fire-immune entity out four times as fast and hurts an entity below the world.
		if (fire > 0) fire--;
	}

	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		// Only the position is saved here, as PosX, PosY and PosZ doubles; Minecraft writes a Pos
		// list plus motion, rotation, fire, UUID, custom name and more.
		compound.func_74780_a("PosX", field_70165_t);
		compound.func_74780_a("PosY", field_70163_u);
		compound.func_74780_a("PosZ", field_70161_v);
		func_70014_b(compound);
		return compound;
	}

	public void func_70020_e(NBTTagCompound compound)
	{
		func_70107_b(compound.func_74769_h("PosX"), compound.func_74769_h("PosY"), compound.func_74769_h("PosZ"));
		func_70037_a(compound);
	}
}
