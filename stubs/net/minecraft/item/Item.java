// Stand-in for Minecraft's Item: only the members this mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();
	public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();

	protected int field_77777_bU = 64;
	private int maxDamage;
	protected boolean field_77787_bX;
	private CreativeTabs tabToDisplayOn;
	private String unlocalizedName;
	private Item containerItem;
	protected boolean canRepair = true;
	protected static final java.util.UUID field_111210_e = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final java.util.UUID field_185050_h = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
	private final Map<String, Integer> toolClasses = new HashMap<String, Integer>();

	public static Item func_150898_a(Block block)
	{
		Item item = BLOCK_TO_ITEM.get(block);
		return item == null ? Items.field_190931_a : item;
	}

	/**
	 * Looks up by registry name only, unlike Minecraft's version, which also accepts a numeric
	 * item id as text.
	 */
	public static Item func_111206_d(String name) { return field_150901_e.func_82594_a(new ResourceLocation(name)); }


	public Item func_77625_d(int size) { this.field_77777_bU = size; return this; }
	public Item func_77656_e(int damage) { this.maxDamage = damage; return this; }
	public Item func_77627_a(boolean subtypes) { this.field_77787_bX = subtypes; return this; }
	public Item func_77637_a(CreativeTabs tab) { this.tabToDisplayOn = tab; return this; }
	public Item func_77655_b(String name) { this.unlocalizedName = name; return this; }
	public Item func_77642_a(Item item) { this.containerItem = item; return this; }

	public boolean func_77614_k() { return field_77787_bX; }
	public int func_77612_l() { return maxDamage; }
	public int getDamage(ItemStack stack) { return stack.itemDamage; }
	/**
	 * Goes through getDamage, so a subclass that overrides getDamage changes the metadata too;
	 * Forge reads the stored damage directly.
	 */
	public int getMetadata(ItemStack stack) { return getDamage(stack); }
	public void setDamage(ItemStack stack, int damage) { stack.itemDamage = Math.max(0, damage); }
	public int func_77626_a(ItemStack stack) { return 0; }
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) { return stack; }
	public com.google.common.collect.Multimap<String, net.minecraft.entity.ai.attributes.AttributeModifier> func_111205_h(net.minecraft.inventory.EntityEquipmentSlot slot) { return com.google.common.collect.HashMultimap.create(); }
	public com.google.common.collect.Multimap<String, net.minecraft.entity.ai.attributes.AttributeModifier> getAttributeModifiers(net.minecraft.inventory.EntityEquipmentSlot slot, ItemStack stack) { return func_111205_h(slot); }
	public int getMaxDamage(ItemStack stack) { return func_77612_l(); }
	public int getItemStackLimit(ItemStack stack) { return field_77777_bU; }
	public boolean func_77645_m() { return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1); }
	public int func_77647_b(int damage) { return 0; }
	public CreativeTabs func_77640_w() { return tabToDisplayOn; }
	public CreativeTabs[] getCreativeTabs() { return new CreativeTabs[] { func_77640_w() }; }

	protected boolean func_194125_a(CreativeTabs tab)
	{
		for (CreativeTabs entry : getCreativeTabs()) if (entry == tab) return true;
		return tabToDisplayOn != null && (tab == CreativeTabs.field_78027_g || tab == tabToDisplayOn);
	}
	public String func_77658_a() { return "item." + unlocalizedName; }
	public String func_77667_c(ItemStack stack) { return func_77658_a(); }
	public String func_77653_i(ItemStack stack) { return net.minecraft.util.text.translation.I18n.func_74838_a(func_77667_c(stack) + ".name").trim(); }
	public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }
	public EnumRarity func_77613_e(ItemStack stack) { return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON; }
	public int func_77619_b() { return 0; }
	public int getItemEnchantability(ItemStack stack) { return func_77619_b(); }
	public boolean func_77616_k(ItemStack stack) { return field_77777_bU == 1 && func_77645_m(); }
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) { return false; }
	public boolean func_150897_b(IBlockState state) { return false; }
	public boolean canHarvestBlock(IBlockState state, ItemStack stack) { return func_150897_b(state); }
	public Item setNoRepair() { this.canRepair = false; return this; }
	public String getArmorTexture(ItemStack stack, net.minecraft.entity.Entity entity, net.minecraft.inventory.EntityEquipmentSlot slot, String type) { return null; }
	public net.minecraftforge.common.capabilities.ICapabilityProvider initCapabilities(ItemStack stack, net.minecraft.nbt.NBTTagCompound nbt) { return null; }
	public boolean showDurabilityBar(ItemStack stack) { return stack.func_77951_h(); }
	public double getDurabilityForDisplay(ItemStack stack) { return (double) stack.func_77952_i() / (double) stack.func_77958_k(); }
	/**
	 * java.awt.Color.HSBtoRGB sets the alpha byte to 0xFF, while Minecraft's own HSV conversion
	 * returns a plain 0xRRGGBB value.
	 */
	public int getRGBDurabilityForDisplay(ItemStack stack) { return java.awt.Color.HSBtoRGB(Math.max(0.0F, (float) (1.0D - getDurabilityForDisplay(stack))) / 3.0F, 1.0F, 1.0F); }
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, net.minecraft.entity.Entity entity) { return false; }
	/** Swords can't break blocks in creative. */
	public boolean canDestroyBlockInCreative(World world, BlockPos pos, ItemStack stack, EntityPlayer player) { return !(this instanceof ItemSword); }

	/** The block the player looks at, within reach (5 blocks) of the eyes; liquids are hit when asked. */
	protected net.minecraft.util.math.RayTraceResult func_77621_a(World world, EntityPlayer player, boolean useLiquids)
	{
		float pitch = player.field_70125_A, yaw = player.field_70177_z;
		net.minecraft.util.math.Vec3d eyes = new net.minecraft.util.math.Vec3d(player.field_70165_t, player.field_70163_u + (double) player.func_70047_e(), player.field_70161_v);
		float cosYaw = (float) Math.cos(-yaw * 0.017453292F - (float) Math.PI), sinYaw = (float) Math.sin(-yaw * 0.017453292F - (float) Math.PI);
		float cosPitch = -(float) Math.cos(-pitch * 0.017453292F), sinPitch = (float) Math.sin(-pitch * 0.017453292F);
		// Fixed at 5 blocks, while Forge reads the player's reach-distance attribute here.
		double reach = 5.0D;
		net.minecraft.util.math.Vec3d end = eyes.func_72441_c(sinYaw * cosPitch * reach, sinPitch * reach, cosYaw * cosPitch * reach);
		return world.func_147447_a(eyes, end, useLiquids, !useLiquids, false);
	}
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
	/** Whether a sneaking player's use of this item still reaches the block. */
	public boolean doesSneakBypassUse(ItemStack stack, net.minecraft.world.IBlockAccess world, BlockPos pos, EntityPlayer player) { return false; }
	public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) { return EnumActionResult.PASS; }
	public float func_150893_a(ItemStack stack, IBlockState state) { return 1.0F; }
	public float getDestroySpeed(ItemStack stack, IBlockState state) { return func_150893_a(stack, state); }
	public boolean func_77629_n_() { return false; }
	public boolean hasContainerItem(ItemStack stack) { return containerItem != null; }
	public ItemStack getContainerItem(ItemStack stack) { return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem); }

	public void setHarvestLevel(String toolClass, int level)
	{
		if (level < 0) toolClasses.remove(toolClass);
		else toolClasses.put(toolClass, level);
	}

	public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState state)
	{
		Integer level = toolClasses.get(toolClass);
		return level == null ? -1 : level;
	}

	public java.util.Set<String> getToolClasses(ItemStack stack) { return toolClasses.keySet(); }

	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if (func_194125_a(tab)) items.add(new ItemStack(this));
	}

	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {}
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) { return EnumActionResult.PASS; }
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) { return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand)); }
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) { return false; }
	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) { return false; }

	@Override
	public String toString() { return String.valueOf(getRegistryName()); }

	public static enum ToolMaterial
	{
		WOOD(0, 59, 2.0F, 0.0F, 15), STONE(1, 131, 4.0F, 1.0F, 5), IRON(2, 250, 6.0F, 2.0F, 14), DIAMOND(3, 1561, 8.0F, 3.0F, 10), GOLD(0, 32, 12.0F, 0.0F, 22);

		private final int harvestLevel, maxUses, enchantability;
		private final float efficiency, attackDamage;

		private ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability)
		{
			this.harvestLevel = harvestLevel;
			this.maxUses = maxUses;
			this.efficiency = efficiency;
			this.attackDamage = attackDamage;
			this.enchantability = enchantability;
		}

		public int func_77997_a() { return maxUses; }
		public float func_77998_b() { return efficiency; }
		public float func_78000_c() { return attackDamage; }
		public int func_77996_d() { return harvestLevel; }
		public int func_77995_e() { return enchantability; }
	}
}
