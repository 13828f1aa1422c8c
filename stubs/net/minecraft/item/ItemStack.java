// Stand-in for Minecraft's ItemStack: only the members this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

public final class ItemStack
{
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int stackSize;
	int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Block block) { this(block, 1); }
	public ItemStack(Block block, int amount) { this(block, amount, 0); }
	public ItemStack(Block block, int amount, int meta) { this(Item.func_150898_a(block), amount, meta); }
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int amount) { this(item, amount, 0); }

	public ItemStack(Item item, int amount, int meta)
	{
		this.item = item;
		this.stackSize = amount;
		this.itemDamage = Math.max(0, meta);
		this.capabilities = item == null ? null : item.initCapabilities(this, null);
	}

	/** What the item attached when the stack was made (Forge's initCapabilities), or null. */
	private net.minecraftforge.common.capabilities.ICapabilityProvider capabilities;

	public boolean hasCapability(net.minecraftforge.common.capabilities.Capability<?> capability, net.minecraft.util.EnumFacing facing) { return !func_190926_b() && capabilities != null && capabilities.hasCapability(capability, facing); }

	public <T> T getCapability(net.minecraftforge.common.capabilities.Capability<T> capability, net.minecraft.util.EnumFacing facing) { return func_190926_b() || capabilities == null ? null : capabilities.getCapability(capability, facing); }

	public ItemStack(Item item, int amount, int meta, NBTTagCompound nbt)
	{
		this(item, amount, meta);
		// In Forge this argument is capability data handed to initCapabilities; this stub copies
		// it in as the stack's tag.
		if (nbt != null) this.stackTagCompound = nbt.func_74737_b();
	}

	public ItemStack(NBTTagCompound compound)
	{
		this(Item.field_150901_e.func_82594_a(new ResourceLocation(compound.func_74779_i("id"))), compound.func_74771_c("Count"), compound.func_74765_d("Damage"));
		if (compound.func_150297_b("tag", 10)) this.stackTagCompound = compound.func_74775_l("tag").func_74737_b();
	}

	public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0 || itemDamage < -32768 || itemDamage > 65535; }

	/** An empty hand, or an item that says so, lets a sneaking player use the block. */
	public boolean doesSneakBypassUse(net.minecraft.world.IBlockAccess world, net.minecraft.util.math.BlockPos pos, net.minecraft.entity.player.EntityPlayer player) { return func_190926_b() || item.doesSneakBypassUse(this, world, pos, player); }

	public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
	public int func_190916_E() { return func_190926_b() ? 0 : stackSize; }
	public void func_190920_e(int size) { this.stackSize = size; }
	public void func_190917_f(int n) { func_190920_e(stackSize + n); }
	public void func_190918_g(int n) { func_190917_f(-n); }
	public int func_77952_i() { return func_77973_b().getDamage(this); }
	public int func_77960_j() { return func_77973_b().getMetadata(this); }
	public void func_77964_b(int meta) { func_77973_b().setDamage(this, meta); }

	/** Adds the damage; true when it went past the maximum. */
	public boolean func_96631_a(int amount, java.util.Random random, net.minecraft.entity.player.EntityPlayerMP player)
	{
		if (!func_77984_f()) return false;
		// Minecraft first lets each Unbreaking level cancel damage at random; here random and
		// player are ignored and the whole amount applies.
		func_77964_b(func_77952_i() + amount);
		return func_77952_i() > func_77958_k();
	}

	/** Wears the stack; past its maximum it breaks, leaving it empty. Creative players wear nothing. */
	public void func_77972_a(int amount, net.minecraft.entity.EntityLivingBase entity)
	{
		if (entity instanceof net.minecraft.entity.player.EntityPlayer && ((net.minecraft.entity.player.EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
		if (!func_77984_f()) return;
		if (func_96631_a(amount, entity.func_70681_au(), entity instanceof net.minecraft.entity.player.EntityPlayerMP ? (net.minecraft.entity.player.EntityPlayerMP) entity : null))
		{
			entity.func_70669_a(this);
			func_190918_g(1);
			this.itemDamage = 0;
		}
	}

	public int func_77988_m() { return func_77973_b().func_77626_a(this); }

	public ItemStack func_77950_b(net.minecraft.world.World world, net.minecraft.entity.EntityLivingBase entity) { return func_77973_b().func_77654_b(this, world, entity); }

	public com.google.common.collect.Multimap<String, net.minecraft.entity.ai.attributes.AttributeModifier> func_111283_C(net.minecraft.inventory.EntityEquipmentSlot slot) { return func_77973_b().getAttributeModifiers(slot, this); }
	public int func_77958_k() { return func_77973_b().getMaxDamage(this); }
	public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }
	/**
	 * Minecraft asks getMaxDamage(stack) and honours an Unbreakable tag; this stub uses the item's
	 * isDamageable and ignores that tag.
	 */
	public boolean func_77984_f() { return !func_190926_b() && itemDamage >= 0 && func_77973_b().func_77645_m(); }
	public boolean func_77951_h() { return func_77984_f() && itemDamage > 0; }
	public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h()); }
	public boolean func_77981_g() { return func_77973_b().func_77614_k(); }
	public boolean func_77942_o() { return !func_190926_b() && stackTagCompound != null; }
	public NBTTagCompound func_77978_p() { return stackTagCompound; }
	public void func_77982_d(NBTTagCompound nbt) { this.stackTagCompound = nbt; }

	public NBTTagCompound func_190925_c(String key)
	{
		if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
		if (!stackTagCompound.func_150297_b(key, 10)) stackTagCompound.func_74782_a(key, new NBTTagCompound());
		return stackTagCompound.func_74775_l(key);
	}

	public ItemStack func_77946_l()
	{
		if (func_190926_b()) return field_190927_a;
		// Capability state is not carried over: the copy gets fresh capabilities, while Forge
		// passes the serialized ones to initCapabilities.
		ItemStack copy = new ItemStack(item, stackSize, itemDamage);
		if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
		return copy;
	}

	public ItemStack func_77979_a(int amount)
	{
		int taken = Math.min(amount, stackSize);
		ItemStack split = func_77946_l();
		split.func_190920_e(taken);
		func_190918_g(taken);
		return split;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound compound)
	{
		ResourceLocation name = Item.field_150901_e.func_177774_c(item);
		compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		compound.func_74774_a("Count", (byte) stackSize);
		compound.func_74777_a("Damage", (short) itemDamage);
		if (stackTagCompound != null) compound.func_74782_a("tag", stackTagCompound.func_74737_b());
		return compound;
	}

	public NBTTagList func_77986_q()
	{
		return stackTagCompound != null ? stackTagCompound.func_150295_c("ench", 10) : new NBTTagList();
	}

	public void func_77966_a(net.minecraft.enchantment.Enchantment enchantment, int level)
	{
		if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
		if (!stackTagCompound.func_150297_b("ench", 9)) stackTagCompound.func_74782_a("ench", new NBTTagList());
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74777_a("id", (short) net.minecraft.enchantment.Enchantment.func_185258_b(enchantment));
		tag.func_74777_a("lvl", (short) (byte) level);
		stackTagCompound.func_150295_c("ench", 10).func_74742_a(tag);
	}

	/** The item takes enchanting and the stack has none yet. */
	public boolean func_77956_u() { return func_77973_b().func_77616_k(this) && !func_77948_v(); }

	public boolean func_77948_v() { return stackTagCompound != null && stackTagCompound.func_150297_b("ench", 9) && !func_77986_q().func_82582_d(); }

	public boolean func_77969_a(ItemStack other) { return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage; }

	public static boolean func_179545_c(ItemStack a, ItemStack b)
	{
		if (a == b) return true;
		return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a.func_190926_b() && b.func_190926_b()) return true;
		if (a.func_190926_b() || b.func_190926_b()) return false;
		// Forge also requires the two stacks' capabilities to match; this stub compares tags only.
		if (a.stackTagCompound == null) return b.stackTagCompound == null;
		return a.stackTagCompound.equals(b.stackTagCompound);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a.func_190926_b() && b.func_190926_b()) return true;
		if (a.func_190926_b() || b.func_190926_b()) return false;
		return a.stackSize == b.stackSize && a.func_77969_a(b) && func_77970_a(a, b);
	}

	public String func_77977_a() { return func_77973_b().func_77667_c(this); }
	public String func_82833_r() { return func_77973_b().func_77653_i(this); }

	@Override
	public String toString() { return stackSize + "x" + func_77973_b() + "@" + itemDamage; }
}
