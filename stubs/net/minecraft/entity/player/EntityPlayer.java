// Stand-in for Minecraft's EntityPlayer: only the members this mod calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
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
	/** The container the player has open. */
	public Container field_71070_bA;
	private final GameProfile gameProfile;

	public EntityPlayer(World world, GameProfile profile)
	{
		super(world);
		this.gameProfile = profile;
		this.field_96093_i = profile.getId();
	}

	public GameProfile func_146103_bH() { return gameProfile; }

	/** Materials that need no tool, or what the held item can harvest. */
	public boolean func_184823_b(net.minecraft.block.state.IBlockState state)
	{
		// Fires no harvest check event in this stub, unlike Forge, whose handlers can change this
		// answer.
		if (state.func_185904_a().func_76229_l()) return true;
		ItemStack stack = func_184614_ca();
		return !stack.func_190926_b() && stack.func_77973_b().canHarvestBlock(state, stack);
	}

	/** The held item's speed on the block, slowed five times off the ground; handlers of the break speed event may change it. */
	public float getDigSpeed(net.minecraft.block.state.IBlockState state, BlockPos pos)
	{
		ItemStack stack = func_184614_ca();
		// Ignores efficiency, haste, mining fatigue and being under water in this stub; Minecraft
		// applies them all before posting the event.
		float speed = stack.func_190926_b() ? 1.0F : stack.func_77973_b().getDestroySpeed(stack, state);
		if (!field_70122_E) speed /= 5.0F;
		net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed event = new net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed(this, state, speed, pos);
		speed = net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
		return speed < 0.0F ? 0.0F : speed;
	}

	private final net.minecraft.util.FoodStats foodStats = new net.minecraft.util.FoodStats();

	public net.minecraft.util.FoodStats func_71024_bL() { return foodStats; }

	/** A hungry player can eat; ignoreHunger for food that can always be eaten. */
	public boolean func_71043_e(boolean ignoreHunger) { return (ignoreHunger || foodStats.func_75121_c()) && !field_71075_bZ.field_75102_a; }

	/**
	 * Refuses every damage source while field_75102_a is set, unlike Minecraft, where sources such
	 * as the void still hurt such a player.
	 */
	@Override
	public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) { return !field_71075_bZ.field_75102_a && super.func_70097_a(source, amount); }

	@Override
	public String func_70005_c_() { return gameProfile.getName(); }

	public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

	/** Seed of the offers an enchanting table makes this player; a new one after each enchanting. */
	protected int field_175152_f = field_70146_Z.nextInt();
	/** How often the player did each statistic (stand-in bookkeeping of the stats the game counts). */
	public final java.util.Map<net.minecraft.stats.StatBase, Integer> stats = new java.util.HashMap<net.minecraft.stats.StatBase, Integer>();

	public int func_175138_ci() { return field_175152_f; }

	/** Pays the levels an enchanting cost and rolls new enchanting offers. */
	public void func_192024_a(ItemStack stack, int levels)
	{
		field_71068_ca = Math.max(0, field_71068_ca - levels);
		field_175152_f = field_70146_Z.nextInt();
	}

	public void func_71029_a(net.minecraft.stats.StatBase stat) { stats.merge(stat, 1, Integer::sum); }

	/** Opens the mod's screen with this id for the block at x, y, z, through the mod's GUI handler. */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		net.minecraftforge.fml.common.network.internal.FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
	}

	/**
	 * Always true in this stub; Minecraft refuses a player without edit rights unless the held
	 * item may be placed on that block.
	 */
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

	/**
	 * Saves and loads nothing in this stub; Minecraft stores inventory, experience and abilities.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound compound) {}

	/** Throws the stack from the player's eye height into the world; returns the item entity, or null for an empty stack. */
	public EntityItem func_71019_a(ItemStack stack, boolean traceItem)
	{
		if (stack.func_190926_b()) return null;
		EntityItem entity = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(), field_70161_v, stack);
		entity.func_174867_a(40);
		field_70170_p.func_72838_d(entity);
		return entity;
	}
}
