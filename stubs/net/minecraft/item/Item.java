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
	private final Map<String, Integer> toolClasses = new HashMap<String, Integer>();

	public static Item func_150898_a(Block block)
	{
		Item item = BLOCK_TO_ITEM.get(block);
		return item == null ? Items.field_190931_a : item;
	}

	public static Item func_111206_d(String name) { return field_150901_e.func_82594_a(new ResourceLocation(name)); }


	public Item func_77625_d(int size) { this.field_77777_bU = size; return this; }
	public Item func_77656_e(int damage) { this.maxDamage = damage; return this; }
	public Item func_77627_a(boolean subtypes) { this.field_77787_bX = subtypes; return this; }
	public Item func_77637_a(CreativeTabs tab) { this.tabToDisplayOn = tab; return this; }
	public Item func_77655_b(String name) { this.unlocalizedName = name; return this; }
	public Item func_77642_a(Item item) { this.containerItem = item; return this; }

	public boolean func_77614_k() { return field_77787_bX; }
	public int func_77612_l() { return maxDamage; }
	public int getMaxDamage(ItemStack stack) { return func_77612_l(); }
	public int getItemStackLimit(ItemStack stack) { return field_77777_bU; }
	public boolean func_77645_m() { return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1); }
	public int func_77647_b(int damage) { return 0; }
	public CreativeTabs func_77640_w() { return tabToDisplayOn; }
	protected boolean func_194125_a(CreativeTabs tab) { return tab == CreativeTabs.field_78027_g || tab == tabToDisplayOn; }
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
}
