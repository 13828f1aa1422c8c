/*
 * Implements a staff item that stores water in its stack's NBT and spends it to place cloud
 * blocks, winning water back when clouds are broken with it. On right-click it first tries to draw
 * up to 1000 units of water from the targeted block's fluid handler. If nothing was drawn, it
 * places a cloud of the current mode next to the clicked face, or at a point computed from the
 * player's view, for 1000 times the mode multiplier. Mode and charge sit under the "mode" and
 * "Fluid" keys of the stack tag, reached through getTag, getFluid and setFluid. Its fluid
 * capability accepts water but refuses every drain.
 */
package dallelin.terraqueous.common.item;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.block.BlockClouds;
import dallelin.terraqueous.common.block.BlockTypeBase;
import dallelin.terraqueous.common.block.BlockTypeCloud;

public class ItemCloudStaff extends ItemTool implements IToolMode
{
	/**
	 * Capacity in fluid units: 1024 LIGHT clouds at 1000 each, or 64 STORM clouds at 16000 each.
	 */
	private static final int maxCharge = 1024000;

	public ItemCloudStaff()
	{
		// Zero damage and speed with no effective blocks; dig speed comes only from the cloud
		// check in the speed override, and the durability bar shows charge instead of wear.
		super(0F, 0F, ToolMaterial.GOLD, Sets.<Block>newHashSet());
		this.func_77637_a(Values.tabTerraqueous);
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.setNoRepair();
	}

	/**
	 * Lists an empty LIGHT staff and a full one; the first entry is a copy because the same stack
	 * is filled right after, which would otherwise fill both entries.
	 */
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list)
	{
		if (this.func_194125_a(tab))
		{
			ItemStack stack = newTool(EnumMode.LIGHT, false);
			list.add(stack.func_77946_l());
			setFluid(stack, new FluidStack(FluidRegistry.WATER, maxCharge));
			list.add(stack);
		}
	}

	/**
	 * With base_fill the staff gets enough water for eight blocks of the mode, e.g. DENSE gets 4 *
	 * 1000 * 8 = 32000.
	 */
	public static ItemStack newTool(EnumMode mode, boolean base_fill)
	{
		ItemStack stack = setType(new ItemStack(Values.itemCloudStaff), mode);
		if (base_fill) setFluid(stack, new FluidStack(FluidRegistry.WATER, (int) (mode.getMultiplier() * 1000D * 8D)));
		return stack;
	}

	@Override
	public float func_150893_a(ItemStack stack, IBlockState state)
	{
		return CloudAPI.isCloud(state) ? this.field_77864_a : 1F;
	}

	/**
	 * Creates and attaches the tag on first access and stamps LIGHT into it, so a fresh stack
	 * reads as LIGHT rather than falling through to the VAPOR default of byName.
	 */
	@Nonnull
	private static NBTTagCompound getTag(@Nonnull ItemStack stack)
	{
		NBTTagCompound nbtTag = stack.func_77978_p();

		if (nbtTag == null)
		{
			nbtTag = new NBTTagCompound();
			stack.func_77982_d(nbtTag);
			nbtTag.func_74778_a("mode", EnumMode.LIGHT.toString()); // DEFAULT MODE
		}

		return nbtTag;
	}

	public static EnumMode getEnumMode(ItemStack stack)
	{
		return EnumMode.byName(getTag(stack).func_74779_i("mode"));
	}

	private static ItemStack setType(ItemStack stack, EnumMode type)
	{
		getTag(stack).func_74778_a("mode", type.toString());
		return stack;
	}

	/**
	 * "next" lowers the value and wraps by one step: VAPOR with next gives -1, which byValue turns
	 * into STORM; STORM going back gives 4, which becomes VAPOR.
	 */
	@Override
	public boolean changeMode(EntityPlayer player, ItemStack stack, boolean next)
	{
		if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemCloudStaff)
		{
			EnumMode type = getEnumMode(stack);
			int value = type.getValue() + (next ? -1 : 1);
			setType(stack, EnumMode.byValue(value));
			return true;
		}

		return false;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		EnumActionResult toolResult = EnumActionResult.PASS;
		ItemStack heldItem = player.func_184586_b(hand);

		if (!heldItem.func_190926_b())
		{/// HEALTH CHECK - START ///
			FluidStack fluidStack = getFluid(heldItem);

			// Filling only runs when not sneaking and below capacity, so sneaking always goes
			// straight to placing.
			if (!player.func_70093_af() && (fluidStack == null || fluidStack.amount < maxCharge))
			{/// FILLING ///
				RayTraceResult raytraceresult = this.func_77621_a(world, player, true);

				if (raytraceresult != null && raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK)
				{
					BlockPos raytracePos = raytraceresult.func_178782_a();

					if (player.func_175151_a(raytracePos, facing, heldItem))
					{
						IFluidHandler handler = FluidUtil.getFluidHandler(world, raytraceresult.func_178782_a(), raytraceresult.field_178784_b);
						// Asks for at most the free room, e.g. with 1023500 stored it requests
						// min(1000, 500) = 500.
						FluidStack wanted = new FluidStack(FluidRegistry.WATER, fluidStack == null ? 1000 : Math.min(1000, maxCharge - fluidStack.amount));

						// Simulated drain first so a handler that cannot supply water is never
						// actually drained.
						if (handler != null && handler.drain(wanted, false) != null)
						{
							FluidStack drained = handler.drain(wanted, true);

							if (drained != null)
							{
								// The stored amount grows by what was really drained, which can be
								// less than requested; a new stack reuses the request object with
								// that amount.
								if (fluidStack != null)
									fluidStack.amount += drained.amount;
								else
								{ fluidStack = wanted; fluidStack.amount = drained.amount; }

								player.func_184185_a(SoundEvents.field_187630_M, 1F, 1F);
								setFluid(heldItem, fluidStack);
								toolResult = EnumActionResult.SUCCESS;
							}
						}
					}
				}
			}/// FILLING - END ///

			// Placing is tried only when no water was drawn this click, and only for creative
			// players or with at least one block's worth stored.
			if (toolResult == EnumActionResult.PASS && (player.field_71075_bZ.field_75098_d || getBlockCount(heldItem) >= 1D))
			{/// PLACING ///
				EnumMode mode = getEnumMode(heldItem);
				IBlockState state = null;

				// VAPOR places the colored variant of the type-cloud block; the other modes pick
				// the matching variant of the cloud block, and a missing block leaves state null
				// so nothing is placed.
				if (mode == EnumMode.VAPOR)
				{
					if (Values.blockTypeCloud != null)
						state = Values.blockTypeCloud.func_176223_P().func_177226_a(BlockTypeCloud.VARIANT, BlockTypeBase.EnumType.COLORED);
				}
				else if (Values.blockClouds != null)
				{
					switch (mode)
					{
						case LIGHT:
							state = Values.blockClouds.func_176223_P().func_177226_a(CloudAPI.VARIANT, CloudAPI.CloudType.LIGHT);
							break;
						case DENSE:
							state = Values.blockClouds.func_176223_P().func_177226_a(CloudAPI.VARIANT, CloudAPI.CloudType.DENSE);
							break;
						case STORM:
							state = Values.blockClouds.func_176223_P().func_177226_a(CloudAPI.VARIANT, CloudAPI.CloudType.STORM);
							break;
						default:
							break;
					}

				}

				if (state != null && fluidStack != null)
				{
					boolean placed = false;

					// With no clicked block the target is a point in the air around the player,
					// and the arm is swung by hand since no block interaction shows it.
					if (pos == null)
					{
						pos = getAirPos(player); // CLEAR DISTANCE VIEW (NO BLOCKS OR ENTITIES IN THE WAY)
						player.func_184609_a(hand);
					}
					else
						pos = pos.func_177972_a(facing); // ADJACENT TO CLICKED BLOCK

					// The target must be air, editable by the player and accepted by CloudAPI
					// before the sound plays and the block is set.
					if (world.func_175623_d(pos) && player.func_175151_a(pos, facing, heldItem) && CloudAPI.canPlaceCloudAt(world, pos))
					{
						world.func_184133_a(player, pos, state.func_177230_c().func_185467_w().func_185841_e(), SoundCategory.BLOCKS, 1F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
						placed = Function.setBlock(world, pos, state, true);
					}

					if (placed)
					{
						if (!player.field_71075_bZ.field_75098_d)
						{
							// Costs 1000 times the multiplier, e.g. 250 for VAPOR and 16000 for
							// STORM; creative players are not charged.
							fluidStack.amount -= (1000D * mode.getMultiplier());
							setFluid(heldItem, fluidStack);
						}

						toolResult = EnumActionResult.SUCCESS;
					}
				}

			} /// PLACING - END ///
		} /// HEALTH CHECK - END ///

		return toolResult;
	}

	/**
	 * Picks a spot on a ring two blocks out, around the player's feet column. camY is minus pitch
	 * rounded to 30 degree steps: looking straight up (-90) gives 3 and straight down gives -3.
	 * camX is yaw rounded to one of twelve 30 degree sectors.
	 */
	private BlockPos getAirPos(EntityPlayer player)
	{
		// POSITION IS BASED ON A VIRTUAL 5x5 CLOCK FACE BUILT IN FRONT OF THE PLAYER
		int posX = 0, posZ = 0, camY = 0 - MathHelper.func_76128_c(player.field_70125_A * 6F / 180.0F + 0.5D); // Y AXIS
		int camX = MathHelper.func_76128_c(player.field_70177_z * 12F / 360.0F + 0.5D) % 12; // X AXIS (POS/NEG DETERMINED LATER)

		if (camY == 3 || camY == -3)
		{// HARD CODED TOP/BOTTOM BLOCK
			posX = 0; posZ = 0; camY = (camY == 3) ? 2 : -2; // +2 = UP, -2 = DOWN
		}
		else
		{
			// Java's % keeps the sign of a negative yaw, so -1 becomes sector 11.
			if (camX < 0)
				camX += 12; // ENSURE POSITIVE NUMBER

			// Each sector maps to a point on the ring; e.g. yaw 0 gives sector 0 at (0, +2) and
			// yaw 90 gives sector 3 at (-2, 0).
			switch (camX)
			{
				case 0:
					posX += 0; posZ += 2;
					break;
				case 1:
					posX -= 1; posZ += 2;
					break;
				case 2:
					posX -= 2; posZ += 1;
					break;
				case 3:
					posX -= 2; posZ += 0;
					break;
				case 4:
					posX -= 2; posZ -= 1;
					break;
				case 5:
					posX -= 1; posZ -= 2;
					break;
				case 6:
					posX += 0; posZ -= 2;
					break;
				case 7:
					posX += 1; posZ -= 2;
					break;
				case 8:
					posX += 2; posZ -= 1;
					break;
				case 9:
					posX += 2; posZ += 0;
					break;
				case 10:
					posX += 2; posZ += 1;
					break;
				case 11:
					posX += 1; posZ += 2;
					break;
			}

			// At pitch about plus or minus 60 the point is pulled one block toward the player,
			// e.g. sector 3 becomes (-1, 0) and sector 0 becomes (0, +1), so the block sits one
			// out and two up or down.
			if (camY == -2 || camY == 2)
			{// DIAGONAL BLOCKS ITERATE X/Z POS TO MAKE THEM PROPER DIAGONALS
				posX = (camX >= 2 && camX <= 4) ? posX += 1 : (camX >= 8 && camX <= 10) ? posX -= 1 : posX;
				posZ = (camX >= 5 && camX <= 7) ? posZ += 1 : (camX > 1 && camX != 11) ? posZ : (posZ -= 1);
			}
		}

		int[] blockXZ = Function.getBlockXZ(player.field_70165_t, player.field_70161_v);
		// Height is the truncated player Y plus camY plus one, so a level look lands one block
		// above the feet.
		return new BlockPos(blockXZ[0] + posX, (int) player.field_70163_u + camY + 1, blockXZ[1] + posZ);
	}

	/**
	 * Breaking a cloud refunds 4^id * 1000 by its type ID (ID 2 gives 16000), and a colored
	 * type-cloud refunds 250. If the refund would pass capacity, nothing is stored and the block
	 * is not removed by this method. Creative players keep their charge unchanged, but the block
	 * is still cleared.
	 */
	@Override
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity)
	{
		if (!stack.func_190926_b())
		{
			int amount = 0;

			if (state.func_177230_c() instanceof BlockClouds)
			{
				amount = (int) Math.pow(4D, CloudAPI.getCloudType(state).getID()) * 1000;
			}
			else if (state.func_177230_c() instanceof BlockTypeCloud && BlockTypeBase.getEnumType(state) == BlockTypeBase.EnumType.COLORED)
				amount = 250;

			if (amount > 0)
			{
				FluidStack fluidStack = getFluid(stack);

				if (fluidStack == null)
					fluidStack = new FluidStack(FluidRegistry.WATER, amount);
				else  if (fluidStack.amount + amount <= maxCharge)
					fluidStack.amount += amount;
				else
					fluidStack = null;

				if (fluidStack != null)
				{
					if (!(entity instanceof EntityPlayer) || !((EntityPlayer) entity).field_71075_bZ.field_75098_d)
						setFluid(stack, fluidStack);

					world.func_175698_g(pos);
				}
			}

			return true;
		}

		return false;
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt)
	{
		return stack.func_190926_b() ? null : new CloudStaffFluidHandlerItemStack(stack);
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack)
	{
		return true;
	}

	/**
	 * The fraction of the bar that is empty: full charge gives 0, an empty staff gives 1.
	 */
	@Override
	public double getDurabilityForDisplay(ItemStack stack)
	{
		FluidStack fluidStack = getFluid(stack);
		int amount = fluidStack == null ? 0 : fluidStack.amount;
		return 1D - (((double)amount)/maxCharge);
	}

	@Override
	public int getRGBDurabilityForDisplay(ItemStack stack)
	{
		return 2122170;
	}

	@Override
	public boolean hasContainerItem(ItemStack stack)
	{
		return true;
	}

	/**
	 * As a crafting container the staff loses eight blocks' worth for its mode, e.g. 8000 in
	 * LIGHT. The charge is changed on the passed stack itself, cleared once it reaches zero or
	 * below, and a copy is returned.
	 */
	@Override
	public ItemStack getContainerItem(ItemStack stack)
	{
		if (!stack.func_190926_b())
		{
			EnumMode mode = getEnumMode(stack);
			FluidStack fluidStack = getFluid(stack);

			if (fluidStack != null)
			{
				fluidStack.amount -= ((mode.getMultiplier() * 1000D) * 8D);
				setFluid(stack, fluidStack.amount > 0 ? fluidStack : null);
			}
		}

		return stack.func_77946_l();
	}

	/**
	 * Returns null when no "Fluid" key exists; reading still creates the tag through getTag.
	 */
	private static FluidStack getFluid(@Nonnull ItemStack stack)
	{
		NBTTagCompound nbtTag = getTag(stack);

		if (!nbtTag.func_74764_b("Fluid"))
			return null;

		return FluidStack.loadFluidStackFromNBT(nbtTag.func_74775_l("Fluid"));
	}

	/**
	 * Amounts below 1 remove the key, so an empty charge and a missing one are the same state.
	 */
	private static void setFluid(@Nonnull ItemStack stack, FluidStack fluid)
	{
		NBTTagCompound nbtTag = getTag(stack);

		if (fluid != null && fluid.amount >= 1)
		{
			NBTTagCompound fluidTag = new NBTTagCompound();
			fluid.writeToNBT(fluidTag);
			nbtTag.func_74782_a("Fluid", fluidTag);
		}
		else
			nbtTag.func_82580_o("Fluid");
	}

	/**
	 * Fills with water only, up to maxCharge; both drain overrides return null so nothing can be
	 * pulled out through the capability.
	 */
	public class CloudStaffFluidHandlerItemStack extends FluidHandlerItemStack
	{
		public CloudStaffFluidHandlerItemStack(ItemStack container)
		{
			super(container, maxCharge);
		}

		@Override
		public boolean canFillFluidType(FluidStack fluid)
		{
			return fluid != null && fluid.getFluid().equals(FluidRegistry.WATER);
		}

		@Override
		public FluidStack drain(FluidStack resource, boolean doDrain)
		{
			return null;
		}

		@Override
		public FluidStack drain(int maxDrain, boolean doDrain)
		{
			return null;
		}

		@Override
		public boolean canDrainFluidType(FluidStack fluid)
		{
			return false;
		}
	}

	/**
	 * Stored thousands divided by the multiplier, cut (not rounded) to two decimals, e.g. 20000 in
	 * DENSE gives 5.0 and 1500 in STORM gives 0.09375, shown as 0.09.
	 */
	public static double getBlockCount(ItemStack stack)
    {
		double placeable = 0.0;

		if (!stack.func_190926_b())
		{
			EnumMode mode = getEnumMode(stack);
			FluidStack fluidStack = getFluid(stack);
			double amount = fluidStack == null ? 0D : fluidStack.amount / 1000.0D;
			placeable = amount / mode.getMultiplier();
			placeable = ((int) (placeable * 100D)) / 100D; // TWO DECIMAL PLACES
		}

		return placeable;
    }

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advancedTooltips)
	{
		if (!stack.func_190926_b())
		{
			EnumMode mode = getEnumMode(stack);
			// The localized format string holds the mode name and block count and is split on
			// "<br>" into separate tooltip lines.
			String[] text = String.format(Localization.get("msg.terraqueous.cloudstaff.placing.txt"), Localization.get(mode.getTooltip()),  Double.valueOf(getBlockCount(stack))).split("<br>");
			Collections.addAll(tooltip, text);

			tooltip.add(Localization.get("info.terraqueous.cloudstaff.mode.txt"));
		}
	}

	/**
	 * value indexes byValue and orders mode cycling; multiplier is the cost of one block in
	 * thousands of fluid units.
	 */
	public static enum EnumMode
	{
		VAPOR (0, 0.25D, "tile.terraqueous.typecloud.vapor.name"),
		LIGHT (1, 1D, "tile.terraqueous.clouds.light.name"),
		DENSE (2, 4D, "tile.terraqueous.clouds.dense.name"),
		STORM (3, 16D, "tile.terraqueous.clouds.storm.name");

		private final byte value;
		private final double multiplier;
		private final String tooltip;
		private static EnumMode[] array;
		private static final Map<String, EnumMode> map = new HashMap<String, EnumMode>();
		/**
		 * Filled after all constants exist: array is indexed by each value and map is keyed by the
		 * lowercase name that toString gives.
		 */
		static
		{
			map.clear();
			array = new EnumMode[EnumMode.values().length];
			for (EnumMode value : EnumMode.values())
			{
				array[value.getValue()] = value;
				map.put(value.toString(), value);
			}
		}

		private EnumMode(int value, double multiplier, String tooltip)
		{
			this.value = (byte) value;
			this.multiplier = multiplier;
			this.tooltip = tooltip;
		}

		public byte getValue()
		{
			return this.value;
		}

		public double getMultiplier()
		{
			return this.multiplier;
		}

		public String getTooltip()
		{
			return this.tooltip;
		}

		/**
		 * Out-of-range values wrap by one step only: any negative gives STORM and anything above 3
		 * gives VAPOR.
		 */
		public static EnumMode byValue(int value)
		{
			return array[value < 0 ? 3 : value > 3 ? 0 : value];
		}

		/**
		 * Lowercases and trims before lookup; unknown names fall back to VAPOR.
		 */
		public static EnumMode byName(String name)
		{
			name = name.toLowerCase().trim();
			return map.containsKey(name) ? map.get(name) : VAPOR;
		}

		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}
	}
}
