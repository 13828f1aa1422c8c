/*
 * Turns one item into a multi-mode diamond tool whose mode (pickaxe, shovel, hoe, weapon or
 * broken) is stored as a lowercase string under the "tool" key of the stack's tag. Most tool
 * queries, such as harvest ability, mining speed, tool classes, harvest level, attribute modifiers
 * and right-click use, are answered by building a fresh stack of the matching vanilla item in
 * getToolTypeItem and delegating to it. In pickaxe and shovel mode, unless the player sneaks,
 * breaking a block also breaks the effective neighbours in a 3x3 plane chosen by the ray-traced
 * face, and getBreakSpeed scales speed by that group. The static handleDrops takes a drop list,
 * smelts pickaxe drops, applies fortune to ingots, hands items to the player and empties the list.
 * setDamage moves the stack into and out of the broken mode.
 */
package dallelin.terraqueous.common.item;

import com.google.common.base.Strings;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketBlockChange;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.MyDamageSource;
import dallelin.core.common.item.ItemToolWithDamageSource;
import dallelin.terraqueous.Values;

public class ItemMultiTool extends ItemToolWithDamageSource implements IToolMode
{
	public ItemMultiTool()
	{
		super(3F, -1F, ToolMaterial.DIAMOND, Values.damageMultiTool);
		this.func_77637_a(Values.tabTerraqueous);
		this.field_77777_bU=1;
	}

	/**
	 * Fallback materials for isToolEffective when a block declares no harvest tool; the shovel
	 * list is checked before the pickaxe list.
	 */
	private static final Material[] needsShovel=new Material[]{Material.field_151577_b,Material.field_151578_c,Material.field_151595_p,Material.field_151597_y,Material.field_151596_z,Material.field_151571_B};
	private static final Material[] needsPick=new Material[]{Material.field_151576_e,Material.field_151573_f,Material.field_151574_g,Material.field_151588_w,Material.field_151592_s,Material.field_76233_E};

	public CreativeTabs[] getCreativeTabs()
	{
		return new CreativeTabs[]{CreativeTabs.field_78040_i,Values.tabTerraqueous};
	}

	public void getSubItems(NonNullList<ItemStack> list)
	{
		for (EnumType entry : EnumType.values())
		{
			list.add(newTool(entry));
		}
	}

	/**
	 * Always writes a fresh tag, so any earlier tag data is dropped; the broken entry also has its
	 * damage set at creation.
	 */
	public static ItemStack newTool(EnumType entry)
	{
		ItemStack itemStack=new ItemStack(Values.itemMultiTool);
		itemStack.func_77982_d(new NBTTagCompound());
		itemStack.func_77978_p().func_74778_a("tool", entry.toString());
		if (entry==EnumType.BROKEN) itemStack.func_77964_b(itemStack.func_77958_k());
		return itemStack;
	}

	/**
	 * Reading has a side effect: a stack with no tag gets one set to PICKAXE, and byName maps
	 * unknown names to PICKAXE too, so the result is never null.
	 */
	public static EnumType getEnumType(ItemStack itemStack)
	{
		if (itemStack.func_77978_p()==null)
		{
			itemStack.func_77982_d(new NBTTagCompound());
			itemStack.func_77978_p().func_74778_a("tool", EnumType.PICKAXE.toString());
		}

		return EnumType.byName(itemStack.func_77978_p().func_74779_i("tool"));
	}

	/**
	 * Creates the tag if absent and returns the same stack it was given.
	 */
	private ItemStack setType(ItemStack itemStack, EnumType enumType)
	{
		if (itemStack.func_77978_p()==null) itemStack.func_77982_d(new NBTTagCompound());
		itemStack.func_77978_p().func_74778_a("tool", enumType.toString());
		return itemStack;
	}

	/**
	 * upDown true steps the value down. Example: PICKAXE (0) stepped down gives -1, which byValue
	 * wraps to WEAPON (3); WEAPON stepped up gives 4, which wraps to PICKAXE, so cycling never
	 * lands on BROKEN. Broken stacks refuse to change.
	 */
	@Override
	public boolean changeMode(EntityPlayer player, ItemStack itemStack, boolean upDown)
	{
		if (itemStack==null || !(itemStack.func_77973_b() instanceof ItemMultiTool))
			return false;

		EnumType enumType=getEnumType(itemStack);
		if (enumType==EnumType.BROKEN) return false;

		int newValue=enumType.getValue() + (upDown ? -1 : 1);
		setType(itemStack, EnumType.byValue(newValue));
		return true;
	}

	/**
	 * The sound flag is set by non-creative multi-block mining and consumed once by handleDrops.
	 */
	private static void setMakeSound(ItemStack itemStack, boolean value)
	{
		if (itemStack.func_77978_p()==null) itemStack.func_77982_d(new NBTTagCompound());
		itemStack.func_77978_p().func_74757_a("sound", value);
	}

	private static boolean getMakeSound(ItemStack itemStack)
	{
		if (itemStack.func_77978_p()==null)
		{
			itemStack.func_77982_d(new NBTTagCompound());
			itemStack.func_77978_p().func_74757_a("sound", false);
		}

		return itemStack.func_77978_p().func_74767_n("sound");
	}

	/**
	 * Appends the lowercase mode name, so each mode gets its own translation key, for example
	 * ending in ".shovel".
	 */
	public String func_77667_c(ItemStack itemStack)
	{
		return func_77658_a() + "." + getEnumType(itemStack).toString();
	}

	/**
	 * BROKEN falls to the default branch, so a broken tool harvests, mines and acts like a stick.
	 */
	private Item getToolTypeItem(ItemStack itemStack)
	{
		switch(getEnumType(itemStack))
		{
			case HOE: return Items.field_151012_L;		//Diamond Hoe;
			case PICKAXE: return Items.field_151046_w;	//Diamond Pick;
			case SHOVEL: return Items.field_151047_v;	//Diamond Shovel;
			case WEAPON: return Items.field_151048_u;	//Diamond Sword;
			default: return Items.field_151055_y;		//Stick;
		}
	}

	private ItemStack getToolTypeStack(ItemStack itemStack)
	{
		return new ItemStack(getToolTypeItem(itemStack));
	}

	public boolean canHarvestBlock(IBlockState state, ItemStack itemStack)
	{
		return getToolTypeItem(itemStack).func_150897_b(state);
	}

	/**
	 * Example: a delegate speed of 8 becomes 12.
	 */
	@Override
	public float func_150893_a(ItemStack itemStack, IBlockState state)
	{
		ItemStack tool=getToolTypeStack(itemStack);
		return tool.func_77973_b().func_150893_a(tool, state)*1.5F;
	}

	@Override
	public Set<String> getToolClasses(ItemStack itemStack)
	{		
		ItemStack tool=getToolTypeStack(itemStack);
		return tool.func_77973_b().getToolClasses(tool);
	}

	/**
	 * Enchantability comes from the iron material, even though the super constructor is given
	 * diamond.
	 */
	public int func_77619_b()
	{
		return ToolMaterial.IRON.func_77995_e();
	}

	/**
	 * An empty repair stack is rejected; otherwise any one of the stack's ore IDs matching one of
	 * the three names is enough.
	 */
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		if (!repair.func_190926_b())
		{
			int[] ids=OreDictionary.getOreIDs(repair);
			int[] mats=new int[]{OreDictionary.getOreID("ingotIron"),OreDictionary.getOreID("gemEndimium"),OreDictionary.getOreID("gemBurnium")};

			for (int id : ids)
				if ((id==mats[0]) || (id==mats[1]) || (id==mats[2])) return true;
		}

		return false;
	}

	/**
	 * Attack values follow the current mode because the modifiers come from the delegate stack.
	 */
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack itemStack)
	{
		return getToolTypeStack(itemStack).func_111283_C(slot);
	}

	@Override
	public int getHarvestLevel(ItemStack itemStack, String toolClass, EntityPlayer player, IBlockState state)
	{
		ItemStack tool=getToolTypeStack(itemStack);
		return tool.func_77973_b().getHarvestLevel(tool, toolClass, player, state);
	}

	/**
	 * The delegate's use action must see itself in the player's hand, so the held stack is swapped
	 * out and restored in the finally block, even if the delegate throws. Because the delegate is
	 * a fresh stack, wear it takes does not reach the multitool.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing face, float hitX, float hitY, float hitZ)
	{
		EnumActionResult toolResult = EnumActionResult.PASS;
		ItemStack heldItem = player.func_184586_b(hand);
		if (!heldItem.func_190926_b())
		{
			ItemStack tool = getToolTypeStack(heldItem);
			player.func_184611_a(hand, tool);
			try
			{
				if (player.func_70093_af())
				{
					toolResult = tool.func_77973_b().func_180614_a(player, world, pos, hand, face, hitX, hitY, hitZ);
				}
				else
				{
					// Without sneaking, the action is applied to the 3x3 square at the clicked
					// height; one success among the nine makes the result SUCCESS.
					for (byte sX = -1; sX < 2; sX++)
						for (byte sZ = -1; sZ < 2; sZ++)
							if (tool.func_77973_b().func_180614_a(player, world, pos.func_177982_a(sX, 0, sZ), hand, face, hitX, hitY, hitZ) == EnumActionResult.SUCCESS) toolResult = EnumActionResult.SUCCESS;
				}
			}
			finally
			{
				player.func_184611_a(hand, heldItem);
			}
		}

		return toolResult;
	}

	/**
	 * Only pickaxe and shovel mode change the speed, and only when not sneaking and the centre
	 * block is effective. Neighbour dig speeds and hardnesses are summed with the centre ones,
	 * then divided by 0.75 times the neighbour count, since the list excludes the centre.
	 */
	public float getBreakSpeed(ItemStack itemStack, EntityPlayer player, IBlockState state, float original, BlockPos pos)
	{
		World world=player.func_130014_f_();
		EnumType type=getEnumType(itemStack);
		if ((type!=EnumType.PICKAXE) && (type!=EnumType.SHOVEL)) return original;
		if (!player.func_70093_af() && this.isToolEffective(world, pos, world.func_180495_p(pos), itemStack, player))
		{
			List<BlockPos> blockPosList=getBlocksToHarvest(itemStack, player, pos);
			if (blockPosList.isEmpty()) return original;

			float baseHardness=state.func_185887_b(world, pos);
			float blockSpeed=original;
			float blockHardness=baseHardness;
			for (BlockPos sPos : blockPosList)
			{
				IBlockState sState=world.func_180495_p(sPos);
				blockSpeed+=player.getDigSpeed(sState, sPos);
				blockHardness+=sState.func_185887_b(world, sPos);
			}

			// Example: original 8, hardness 1.5, two equal neighbours: speed 24, hardness 4.5,
			// 24/4.5*1.5=8, divided by 1.5 gives about 5.33. With one such neighbour: 16/3*1.5=8,
			// divided by 0.75 gives about 10.67.
			return ((blockSpeed/blockHardness)*baseHardness)/((float)blockPosList.size()*0.75F);
		}

		return original;
	}	

	/**
	 * The facing comes from a fresh ray trace from the player, while the offsets are applied to
	 * the given pos. A trace that misses a block yields an empty list.
	 */
	private List<BlockPos> getBlocksToHarvest(ItemStack itemStack, EntityPlayer player, BlockPos pos)
	{
		World world=player.func_130014_f_();
		List<BlockPos> blockPosList=new ArrayList<BlockPos>();
		RayTraceResult mop=this.func_77621_a(world, player, false);
		if (mop!=null && mop.field_72313_a==RayTraceResult.Type.BLOCK)
		{
			EnumFacing facing=mop.field_178784_b;
			BlockPos sPos=null;

			for (byte row=-1; row<2; row++)
			{
				for (byte col=-1; col<2; col++)
				{
					if (!((row==0) && (col==0)))
					{
						// North/south hits use the x-y plane, east/west the y-z plane, and up/down
						// the x-z plane; row and column each run from -1 to 1.
						switch(facing)
						{
							case NORTH:
							case SOUTH:
								sPos=pos.func_177982_a(row, col, 0);
								break;
							case EAST:
							case WEST:
								sPos=pos.func_177982_a(0, row, col);
								break;
							case DOWN:
							case UP:
								sPos=pos.func_177982_a(row, 0, col);
								break;
							default: continue;
						}

						// Positions that fail either player or world check are skipped before the
						// effectiveness test.
						if (!player.func_175151_a(sPos, facing, itemStack)) continue;
						if (world.func_175623_d(sPos)) continue;
						if (isToolEffective(world, sPos, player.func_130014_f_().func_180495_p(sPos), itemStack, player))
						{
							blockPosList.add(sPos);
						}
					}
				}
			}
		}
		return blockPosList;
	}

	/**
	 * Wear is applied once per call, not per extra block, and only when the centre block's
	 * hardness is non-zero.
	 */
	public boolean func_179218_a(ItemStack itemStack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity)
	{
		IBlockState sState;
		EnumType preType=getEnumType(itemStack);
		float baseHardness=state.func_177230_c().func_176195_g(state, world, pos);

		if (baseHardness!=0.0)
		{
			itemStack.func_77972_a(1, entity);
		}

		// BREAKING THE TOOL NON-MINING STUFF
		EnumType type=getEnumType(itemStack);
		// Comparing the mode before and after the wear detects the moment this stack turned
		// BROKEN, so the entity call runs once at that moment.
		if ((preType!=type) && (type==EnumType.BROKEN))
		{
			entity.func_70669_a(itemStack);
		}

		// Area breaking runs only for pickaxe or shovel mode, on the server, for a server player;
		// every path returns true.
		if ((type!=EnumType.PICKAXE) && (type!=EnumType.SHOVEL)) return true;
		if (world.field_72995_K || !(entity instanceof EntityPlayerMP))	return true;
		EntityPlayerMP player=(EntityPlayerMP)entity;
		// Only survival mining arms the sound flag that handleDrops later checks.
		if (!player.field_71075_bZ.field_75098_d) setMakeSound(itemStack, true);

		if (!player.func_70093_af() && this.isToolEffective(world, pos, world.func_180495_p(pos), itemStack, player))
		{
			List<BlockPos> blockPosList=getBlocksToHarvest(itemStack, player, pos);
			if (!blockPosList.isEmpty())
			{
				for (BlockPos sPos : blockPosList)
				{
					sState=world.func_180495_p(sPos);

					// The break event is fired for each block; -1 means skip that block.
					int exp=ForgeHooks.onBlockBreakEvent(world, player.field_71134_c.func_73081_b(), player, sPos);
					if (exp==-1) continue;

					TileEntity sTile=world.func_175625_s(sPos);
					boolean removed;

					// In creative, blocks are removed without harvesting and the block state is
					// sent back to that player; in survival, the block's own harvest check decides
					// whether drops are produced.
					if (player.field_71075_bZ.field_75098_d)
					{
						removed=this.removeBlock(world, sPos, player, false);
						player.field_71135_a.func_147359_a(new SPacketBlockChange(world, sPos));
					}
					else
					{
						boolean canHarvest = sState.func_177230_c().canHarvestBlock(world, sPos, player);
						removed = removeBlock(world, sPos, player, canHarvest);
						if (removed && canHarvest) sState.func_177230_c().func_180657_a(world, player, sPos, sState, sTile, itemStack);
					}

					// Experience from the break event is dropped only in survival and only for
					// blocks that were actually removed.
					if (!player.field_71075_bZ.field_75098_d && removed && exp > 0) sState.func_177230_c().func_180637_b(world, sPos, exp);
				}
			}

			return true;
		}

		return true;
	}

	/**
	 * The block is read before the state is refreshed; the refreshed state is used for hardness,
	 * harvest tool and level. With no declared tool, the required level is 0 and the material
	 * lists pick the tool. Example: a block needing "pickaxe" in SHOVEL mode finds no matching
	 * tool class and returns false.
	 */
	private boolean isToolEffective(World world, BlockPos pos, IBlockState state, ItemStack itemStack, EntityPlayer player)
	{
		Block block=state.func_177230_c();
		state=state.func_185899_b(world, pos);
		if (state.func_185887_b(world, pos) < 0.0f) return false; // Always returns false if the block's hardness value is negative

		String tool=block.getHarvestTool(state);
		int level=block.getHarvestLevel(state);
		if (Strings.isNullOrEmpty(tool))
		{
			level=0;
			Material material=state.func_185904_a();

			for (Material sMatt : needsShovel)
				if (material==sMatt)
				{
					tool="shovel";
					break;
				}

			if (Strings.isNullOrEmpty(tool))
				for (Material pMatt : needsPick)
					if (material==pMatt)
					{
						tool="pickaxe";
						break;
					}
		}

		if (!Strings.isNullOrEmpty(tool))
		{
			for (String tClass : this.getToolClasses(itemStack))
				if (tClass.equals(tool) && (this.getHarvestLevel(itemStack, tool, player, state)>=level)) return true;
		}

		return false;
	}

	/**
	 * Order matters: the pre-removal hook runs first, and the destroy hook runs only when removal
	 * succeeded; the result tells callers whether to harvest.
	 */
	private boolean removeBlock(World world, BlockPos pos, EntityPlayer player, boolean canHarvest)
	{
		IBlockState state=world.func_180495_p(pos);
		state.func_177230_c().func_176208_a(world, pos, state, player);
		boolean removed=state.func_177230_c().removedByPlayer(state, world, pos, player, canHarvest);
		if (removed) state.func_177230_c().func_176206_d(world, pos, state);
		return removed;
	}

	/**
	 * Broken tools return early without clearing the list, so the caller's drops stay untouched.
	 * Every other path gives each drop to the player and empties the list. Silk touch turns off
	 * smelting.
	 */
	public static void handleDrops(ItemStack itemStack, EntityPlayer player, List<ItemStack> drops)
	{
		EnumType type=getEnumType(itemStack);
		if (type==EnumType.BROKEN) return;
		boolean hasSilkTouch=EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, itemStack)>0;
		int fortuneBase=EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemStack);
		boolean playsound=false;
		float exp=0F;

		for (ItemStack drop : drops)
		{
			if (!hasSilkTouch && (type==EnumType.PICKAXE) && (drop!=null))
			{
				ItemStack smelted=FurnaceRecipes.func_77602_a().func_151395_a(drop);
				if (!smelted.func_190926_b())
				{
					// Every item of the drop is smelted, each giving its experience.
					int count=drop.func_190916_E();
					drop=smelted.func_77946_l();
					drop.func_190920_e(smelted.func_190916_E()*count);
					exp+=FurnaceRecipes.func_77602_a().func_151398_b(drop)*count;

					//Need to Cache every Ingot item to check against....
					if (cacheIngot.isEmpty()) buildIngotCache();
					ResourceLocation id=smelted.func_77973_b().getRegistryName();
					String smeltedId=id.toString() + "@" + smelted.func_77952_i();
					if (cacheIngot.contains(smeltedId))
					{
						// Attempts are fortune/3 rounded up, each with chance min(remaining,3)*3
						// against a roll of 1 to 10. Fortune 3: one attempt, chance 9, succeeds on
						// rolls 1 to 8. Fortune 5: a second attempt at chance 6 succeeds on 1 to
						// 5. Each success adds one recipe output, not multiplied by count.
						int fortuneRemaining=fortuneBase;
						for (int attempt=0; attempt < Math.ceil(fortuneBase/3.0); attempt++)
						{
							int chance=(fortuneRemaining>=3 ? 3 : fortuneRemaining)*3;
							if (chance>(player.func_130014_f_().field_73012_v.nextInt(10)+1))
							{
								drop.func_190917_f(smelted.func_190916_E());
							}
							fortuneRemaining=fortuneRemaining-3;
						}
					}
				}
			}

			// A true return from giveItem for any drop is enough to allow the sound.
			if (Function.giveItem(player, drop, null) && !playsound) playsound=true;
		}

		if (playsound && getMakeSound(itemStack))
		{
			setMakeSound(itemStack, false);
			player.func_184185_a(SoundEvents.field_187534_aX, 0.4F, (player.func_130014_f_().field_73012_v.nextInt(3)/10.0F+0.4F));
		}

		// Experience is truncated. Example: 0.7*3=2.1 gives an orb of 2, and a total below 1 gives
		// none.
		if ((int)exp > 0)
			player.func_130014_f_().func_72838_d(new EntityXPOrb(player.func_130014_f_(), player.field_70165_t, player.field_70163_u, player.field_70161_v, (int)exp));

		drops.clear();
	}

	/**
	 * Keys are "registryName@metadata" for every stack under ore names starting with "ingot". The
	 * cache is built on first use and rebuilt whenever it is empty.
	 */
	private static void buildIngotCache()
	{
		for (String name : OreDictionary.getOreNames())
			if (!Strings.isNullOrEmpty(name) && name.startsWith("ingot"))
			{
				NonNullList<ItemStack> odList=OreDictionary.getOres(name);
				for (ItemStack stack : odList)
				{
					ResourceLocation id=stack.func_77973_b().getRegistryName();
					String stackId=id.toString() + "@" + stack.func_77952_i();
					cacheIngot.add(stackId);
				}
			}
	}

	/**
	 * The current damage is read before super stores the new value. Going below it while BROKEN
	 * restores PICKAXE. Going above the maximum clamps to it and sets BROKEN. Example: maximum
	 * 100, setting 101 stores 100 as BROKEN, and a later 90 returns to PICKAXE.
	 */
	@Override
	public void setDamage(ItemStack itemStack, int damage)
	{
		if ( (damage < this.getDamage(itemStack)) && (getEnumType(itemStack)==EnumType.BROKEN) ) setType(itemStack,EnumType.PICKAXE);
		if (damage>this.func_77612_l())
		{
			damage=this.func_77612_l();
			setType(itemStack,EnumType.BROKEN);
		}
		super.setDamage(itemStack,damage);
	}

	/**
	 * Reads the main-hand stack, not a passed one. Example: in weapon mode, hurtDmg 9 adds 3 to
	 * baseDmg.
	 */
	protected float getBonusDamage(EntityPlayer player, Entity target, MyDamageSource mds, float hurtDmg, float baseDmg)
	{
		ItemStack itemStack=player.func_184614_ca();
		return baseDmg+((!itemStack.func_190926_b() && itemStack.func_77973_b()==this && getEnumType(itemStack)==EnumType.WEAPON) ? (hurtDmg/3F) : 0F);
	}

	@Override
	protected void postHurtEntity(EntityPlayer player, Entity target, MyDamageSource mds)
	{
		// The hook has no stack parameter, so the main hand is checked; super runs whatever the
		// mode.
		ItemStack itemStack=player.func_184614_ca();
		if (!itemStack.func_190926_b() && (itemStack.func_77973_b()==this))
		{
			EnumType type=getEnumType(itemStack);
			if ((type==EnumType.WEAPON) || (type==EnumType.PICKAXE)) target.func_70015_d(4); // Set target on fire for 4 seconds
		}

		super.postHurtEntity(player, target, mds);
	}

	/**
	 * Values index a lookup array and names a map keyed by the lowercase names that toString
	 * produces, matching the stored tag strings.
	 */
	public static enum EnumType
	{
		PICKAXE(0),SHOVEL(1),HOE(2),WEAPON(3),BROKEN(4);

		private static EnumType[] array;
		private static final Map<String,EnumType> map=new HashMap<String,EnumType>();
		private final byte value;

		static
		{
			map.clear();
			array=new EnumType[EnumType.values().length];

			for (EnumType value : EnumType.values())
			{
				array[value.getValue()]=value;
				map.put(value.toString(),value);
			}
		}

		private EnumType(int value)
		{
			this.value=(byte)value;
		}

		public byte getValue()
		{
			return this.value;
		}

		/**
		 * Only 0 to 3 are reachable. Below 0 wraps to 3 and above 3 wraps to 0, so BROKEN (4)
		 * can't be reached by value.
		 */
		public static EnumType byValue(int value)
		{
			return array[value<0 ? 3 : (value>3 ? 0 : value)];
		}

		/**
		 * Input is lowercased and trimmed before lookup; unknown names give PICKAXE.
		 */
		public static EnumType byName(String value)
		{
			value=value.toLowerCase().trim();
			return map.getOrDefault(value, PICKAXE);
		}

		@Override
		public String toString()
		{
			return name().toLowerCase();
		}
	}

	/**
	 * Shared by all stacks and filled lazily by buildIngotCache; contains() scans the list.
	 */
	private static List<String> cacheIngot=new ArrayList<String>();

	/**
	 * Client only: adds one localized line, the same for every mode.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack itemStack, World world, List<String> tooltip, ITooltipFlag advanced)
	{
		tooltip.add(Localization.get("info.terraqueous.multitool.txt"));
	}
}
