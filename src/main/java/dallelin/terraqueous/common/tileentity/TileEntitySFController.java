/*
 * Runs a storm-powered forge that pulls one item at a time from input slots 0 to 5 into processing
 * slot 6, works on it each server tick and moves it to output slots 7 to 12. In thunder under open
 * sky, a tick may call lightning, which speeds the work or finishes it at once; fire on top is
 * removed every tick. The item in slot 6 goes to the first that claims it of: a special stack
 * handler, a recharge handler, a repair handler, or furnace smelting. It is output when none
 * claims it or its handler reports it done. delayTime and isWorking carry progress between ticks
 * and are saved with the tile, and the client-side methods read them to show progress.
 */
package dallelin.terraqueous.common.tileentity;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.CapabilityStormForge;
import dallelin.terraqueous.api.machines.IStormForgeRechargeHandler;
import dallelin.terraqueous.api.machines.IStormForgeRepairHandler;
import dallelin.terraqueous.api.machines.IStormForgeStackHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;
import dallelin.terraqueous.common.inventory.InventoryStormForge;
import dallelin.terraqueous.common.misc.StormForgeHelper;

public class TileEntitySFController extends TileEntityAutoCrafting.WithExp
{
	/**
	 * Progress counter for the item in slot 6; it is reset whenever a step completes or a new item
	 * is loaded.
	 */
	public short delayTime;
	/**
	 * Set while slot 6 holds an item loaded by getNextItem and not yet finished; an item in slot 6
	 * with this clear is pushed to output instead of being worked on.
	 */
	private boolean isWorking;
	public float renderRotation;

	public TileEntitySFController()
	{
		this.inventory = new InventoryStormForge(this);

		InventoryStormForge inv = (InventoryStormForge) inventory;
		// All four horizontal faces use wrapper 0; up and down keep the default index -1.
		this.sidedWrapper = new ISidedWrapper.SidedWrapper(-1, new InvWrapper[] { inv.getWrapper() });

		this.sidedWrapper.setFaceIndex(EnumFacing.NORTH, 0);
		this.sidedWrapper.setFaceIndex(EnumFacing.SOUTH, 0);
		this.sidedWrapper.setFaceIndex(EnumFacing.WEST, 0);
		this.sidedWrapper.setFaceIndex(EnumFacing.EAST, 0);
	}

	protected boolean saveFacing()
	{
		return false;
	}

	@Override
	protected void buildNBT(NBTTagCompound nbtTag)
	{
		super.buildNBT(nbtTag);

		nbtTag.func_74777_a("delayTime", this.delayTime);
		nbtTag.func_74757_a("isWorking", this.isWorking);
	}

	@Override
	protected void processNBT(NBTTagCompound nbtTag)
	{
		super.processNBT(nbtTag);

		this.delayTime = nbtTag.func_74765_d("delayTime");
		this.isWorking = nbtTag.func_74767_n("isWorking");
	}

	@Override
	public boolean rotateBlock(EnumFacing axis)
	{
		return false;
	}

	public void func_73660_a()
	{
		// Work runs only where field_72995_K is false.
		if (this.func_145831_w().field_72995_K) return;

		boolean canBlockSeeSky = this.func_145831_w().func_175710_j(this.func_174877_v().func_177984_a());
		boolean wasStruck = false;
		boolean instantComplete = false;

		if (canBlockSeeSky && this.func_145831_w().func_72911_I())
		{
			// The strike chance is 1 in (200 - 100 × func_72819_i(1)): a value of 1 gives 1 in
			// 100, and 0 gives 1 in 200.
			int lightningChance = (int) (200 - this.func_145831_w().func_72819_i(1F) * 100.0F);

			if (this.func_145831_w().field_73012_v.nextInt(lightningChance) == 0)
			{
				wasStruck = true;
				this.func_145831_w().func_72942_c(new EntityLightningBolt(this.func_145831_w(), this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p(), false));

				// After a strike, a further roll of 1 in twice that number sets instantComplete
				// for this tick.
				if (this.func_145831_w().field_73012_v.nextInt(lightningChance * 2) == 0)
				{
					instantComplete = true;
				}

				StormForgeHelper.moveFire(this.func_145831_w(), this.func_174877_v());
			}
		}

		Block block = this.func_145831_w().func_180495_p(this.func_174877_v().func_177984_a()).func_177230_c();

		// Any fire on top of the controller is removed each tick.
		if (block == Blocks.field_150480_ab || block instanceof BlockFire)
		{
			Function.removeBlock(this.func_145831_w(), this.func_174877_v().func_177984_a(), true);
		}

		ItemStack processStack = inventory.func_70301_a(6);

		if (processStack.func_190926_b()) getNextItem(true); //Check for next item if slot is empty
		else
		{
			// Because this starts as !isWorking, an idle item left in slot 6 is offered to the
			// output every tick until it fits.
			boolean moveToOutput = !this.isWorking;

			if (this.isWorking)
			{
				if (!isSFStack(6))
				{
					boolean processed = false;

					// Only the first recharge handler that accepts the stack is used. The stack is
					// output once the charge call reports nothing used or the handler reports it
					// full.
					for (IStormForgeRechargeHandler handler : StormForgeRegistry.getRechargeHandlers())
					{
						if (handler.handleStack(processStack))
						{
							processed = true;
							boolean used = handler.charge(processStack, getPower(handler.multiplier(), wasStruck, !canBlockSeeSky), instantComplete);
							moveToOutput = !used || handler.isFull(processStack);
							break;
						}
					}

					// Away from open sky, 4 ticks in 10 on average end here. They stop after
					// charging but before progress, repair, smelting or output, which slows the
					// other processes.
					if (!canBlockSeeSky && func_145831_w().field_73012_v.nextInt(10) < 4) return;

					// Progress grows by getValue(1, ...), so rain, thunder and strikes add more
					// than one per tick.
					delayTime += getValue(1, wasStruck, false);

					if (!processed) for (IStormForgeRepairHandler handler : StormForgeRegistry.getRepairHandlers())
					{
						if (handler.handleStack(processStack))
						{
							processed = true;

							// A stack that is already repaired is output at once, without waiting
							// for progress.
							if (handler.isRepaired(processStack))
							{
								delayTime = 0;
								moveToOutput = true;
							}
							else if (delayTime >= Configuration.TWEAKS.STORMFORGE.sfTicksPerRepairPoint || instantComplete)
							{
								delayTime = 0;
								handler.repair(processStack, instantComplete);
								// A strike without instant completion adds a second repair step in
								// the same tick.
								if (wasStruck && !instantComplete) handler.repair(processStack, false);
								moveToOutput = handler.isRepaired(processStack);
							}

							break;
						}
					}

					if (!processed && isSmeltable(6))
					{
						processed = true;

						// Smelting replaces slot 6 with a copy of the result and keeps isWorking
						// set. The result is output on a later tick once nothing claims it, or is
						// smelted again if it is itself smeltable.
						if (delayTime >= Configuration.TWEAKS.STORMFORGE.sfTicksToSmelt || instantComplete)
						{
							delayTime = 0;
							ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(processStack);

							if (!result.func_190926_b())
							{
								addExpForItem(result);
								inventory.func_70299_a(6, result.func_77946_l());
							}
						}
					}

					if (!processed)
					{
						moveToOutput = true;
					}
				}
				else
				{
					// Special stacks gain exactly one progress tick per tick. The handler returns
					// the new stack for slot 6 and decides when it is finished, judged on the
					// stack read at the start of the tick.
					delayTime += 1;
					IStormForgeStackHandler handler = getStackHandler(processStack);
					
					if(handler != null)
					{
						this.inventory.func_70299_a(6, handler.processStack(processStack, this.delayTime, wasStruck, this.func_145831_w(), this.func_174877_v()));
						moveToOutput = handler.isFinished(processStack, this.delayTime, wasStruck, this.func_145831_w(), this.func_174877_v());
					}
					else
						moveToOutput = true;

					if (moveToOutput) delayTime = 0;
				}
			}

			if (moveToOutput)
			{
				this.isWorking = false;
				processStack = inventory.func_70301_a(6);
				// If no output slot has room, the item stays in slot 6 with isWorking cleared, and
				// the move is retried next tick.
				byte outputSlot = getOutputSlot(processStack, true);

				if (outputSlot > -1)
				{
					ItemStack outputSlotStack = inventory.func_70301_a(outputSlot);

					if (!outputSlotStack.func_190926_b())
					{
						// An occupied slot returned by getOutputSlot already holds a matching
						// stack with room, so only its count grows.
						outputSlotStack.func_190917_f(!processStack.func_190926_b() ? processStack.func_190916_E() : 1);
					}
					else
					{
						inventory.func_70299_a(outputSlot, processStack);
					}

					inventory.func_70299_a(6, ItemStack.field_190927_a);
					// The next item is loaded without its own sync, because syncTile follows
					// straight after.
					getNextItem(false);
					Function.syncTile(this);
				}
			}
		}
	}

	private void getNextItem(boolean syncOnMove)
	{
		// Scans input slots in order and loads one item from the first stack whose result would
		// fit an output. Stacks that would not fit are skipped rather than blocking later slots.
		for (byte slot = 0; slot < 6; slot++)
		{
			ItemStack stackInSlot = inventory.func_70301_a(slot);

			if (!stackInSlot.func_190926_b())
			{
				if(getOutputSlot(stackInSlot, false) > -1)
				{
					inventory.func_70299_a(6, stackInSlot.func_77979_a(1));
					this.isWorking = true;
	
					// A stack emptied by the split is replaced with the empty stack.
					if (stackInSlot.func_190926_b()) inventory.func_70299_a(slot, ItemStack.field_190927_a);
	
					delayTime = 0;
					if (syncOnMove) Function.syncTile(this);
					return;
				}
			}
		}
	}

	private double getPower(double multiplier, boolean wasStruck, boolean doReduction)
	{
		int base = getValue(Configuration.TWEAKS.STORMFORGE.sfPowerPerTickBase, wasStruck, doReduction);
		return base * multiplier;
	}

	private int getValue(int base, boolean wasStruck, boolean doReduction)
	{
		// The result is base × (1 + 0.5 × func_72867_j + 2.25 × func_72819_i), doubled on a
		// strike, quartered with doReduction, then rounded up. With base 1 and both values at 1
		// this gives 3.75 → 4, or 7.5 → 8 with a strike; base 1 in clear weather with reduction
		// gives 0.25 → 1.
		float value = base + ((0.5F * base * this.func_145831_w().func_72867_j(1.0F)) + (0.75F * base * this.func_145831_w().func_72819_i(1.0F) * 3F));

		value *= (wasStruck ? 2F : 1F) * (doReduction ? 0.25F : 1F);

		return MathHelper.func_76123_f(value);
	}

	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		// The render box is 7 blocks wide on the horizontal axes, from 3 below to 4 above the
		// position, and spans from 1 below to 4 above it vertically.
		return new AxisAlignedBB(this.func_174877_v().func_177958_n() - 3, this.func_174877_v().func_177956_o() - 1, this.func_174877_v().func_177952_p() - 3, this.func_174877_v().func_177958_n() + 4, this.func_174877_v().func_177956_o() + 4, this.func_174877_v().func_177952_p() + 4);
	}

	public void dropItems()
	{
		// All non-null stacks are dropped, including the one in slot 6, and then the stored
		// experience.
		for (ItemStack itemStack : inventory.getContents())
		{
			if (itemStack != null)
			{
				Function.dropItem(this.func_145831_w(), this.func_174877_v(), itemStack);
			}
		}

		dropExp();
	}

	private byte getOutputSlot(ItemStack item, boolean currentItem)
	{
		if (item == null) return -1;

		// For a candidate item, the test uses what would reach the output: its furnace result, or
		// else a single copy of the input. For the current item, the stack itself is tested.
		if (!currentItem)
		{
			ItemStack smelted = FurnaceRecipes.func_77602_a().func_151395_a(item);

			if (!smelted.func_190926_b())
			{
				item = smelted.func_77946_l();
			}
			else
			{
				// One item of the input is moved at a time.
				item = item.func_77946_l();
				item.func_190920_e(1);
			}
		}

		// Stackable items first look for a matching output stack (same item and tags) whose
		// combined count stays within both the inventory limit and the item's maximum; e.g. 60 + 4
		// with a maximum of 64 fits, but 62 + 4 does not. The second pass, and both passes for
		// non-stackable items, take the first empty slot from 7 to 12.
		boolean useFreeSlot = !item.func_77985_e();

		for (byte pass = 0; pass < 2; pass++)
		{
			for (byte slot = 7; slot < 13; slot++)
			{
				if (useFreeSlot)
				{
					if (inventory.func_70301_a(slot).func_190926_b()) return slot;
				}
				else
				{
					ItemStack stackInSlot = inventory.func_70301_a(slot);

					if (!stackInSlot.func_190926_b() && stackInSlot.func_77969_a(item) && ItemStack.func_77970_a(stackInSlot, item))
					{
						int result = stackInSlot.func_190916_E() + item.func_190916_E();

						if (result <= inventory.func_70297_j_() && result <= item.func_77976_d()) return slot;
					}
				}
			}

			useFreeSlot = true; //Second pass
		}

		return -1;
	}
	
	private IStormForgeStackHandler getStackHandler(ItemStack stack)
	{
		// Lookup order is the item itself, then its capability, then the first registry handler
		// that accepts the stack; an empty stack gives null. The first two are returned without
		// asking handleStack, which isSFStack then does.
		IStormForgeStackHandler handler = null;
		
		if(!stack.func_190926_b())
		{
			if(stack.func_77973_b() instanceof IStormForgeStackHandler)
			{
				handler = (IStormForgeStackHandler) stack.func_77973_b();
			}
			else if(stack.hasCapability(CapabilityStormForge.SPECIAL_STACK, null))
			{
				handler = stack.getCapability(CapabilityStormForge.SPECIAL_STACK, null);
			}
			else
			{
				for(IStormForgeStackHandler stackhandler : StormForgeRegistry.getStackHandlers())
				{
					if(stackhandler.handleStack(stack))
					{
						return stackhandler;
					}
				}
			}
		}
		
		return handler;
	}

	private boolean isSFStack(int slotId)
	{
		ItemStack stackInSlot = this.inventory.func_70301_a(slotId);
		
		if (!stackInSlot.func_190926_b())
		{
			IStormForgeStackHandler handler = getStackHandler(stackInSlot);
			
			if(handler != null)
				return handler.handleStack(stackInSlot);
		}

		return false;
	}

	private boolean isChargeable(int slotId)
	{
		ItemStack stackInSlot = inventory.func_70301_a(slotId);

		if (!stackInSlot.func_190926_b()) for (IStormForgeRechargeHandler handler : StormForgeRegistry.getRechargeHandlers())
		{
			if (handler.handleStack(stackInSlot)) return true;
		}

		return false;
	}

	private boolean isRepairable(int slotId)
	{
		ItemStack stackInSlot = inventory.func_70301_a(slotId);

		if (!stackInSlot.func_190926_b()) for (IStormForgeRepairHandler handler : StormForgeRegistry.getRepairHandlers())
		{
			if (handler.handleStack(stackInSlot)) return true;
		}

		return false;
	}

	private boolean isSmeltable(int slotId)
	{
		ItemStack stackInSlot = inventory.func_70301_a(slotId);
		return !stackInSlot.func_190926_b() && !FurnaceRecipes.func_77602_a().func_151395_a(stackInSlot).func_190926_b();
	}

	@SideOnly(Side.CLIENT)
	@Nonnull
	public ItemStack getCenterItem()
	{
		ItemStack stackInSlot = inventory.func_70301_a(6);
		// A copy is shown only while working, so an idle item waiting for output is not drawn.
		return !stackInSlot.func_190926_b() && this.isWorking ? stackInSlot.func_77946_l() : ItemStack.field_190927_a;
	}

	@SideOnly(Side.CLIENT)
	public short getProcessType(byte slotId)
	{
		// The codes follow the order the update uses: 4 special, 1 charge, 2 repair, 3 smelt, 0
		// none. An empty slot or an idle slot 6 gives -1.
		if (!inventory.func_70301_a(slotId).func_190926_b())
		{
			if (slotId == 6 && !this.isWorking) return -1;
			if (isSFStack(slotId)) return 4;
			if (isChargeable(slotId)) return 1;
			if (isRepairable(slotId)) return 2;
			if (isSmeltable(slotId)) return 3;

			return 0;
		}

		return -1;
	}

	@SideOnly(Side.CLIENT)
	public boolean showBar()
	{
		// Special stacks let their handler decide. Otherwise a bar shows for repairable or
		// smeltable items, but never for chargeable ones.
		if (isSFStack(6))
		{
			ItemStack stackInSlot = this.inventory.func_70301_a(6);
			IStormForgeStackHandler handler = getStackHandler(stackInSlot);
			return handler != null && handler.showBar(stackInSlot);
		}
		else return !isChargeable(6) && (isRepairable(6) || isSmeltable(6));
	}

	@SideOnly(Side.CLIENT)
	public int getProgressScaled(int graphicWidth)
	{
		// Progress is delayTime × width / ticks in integer maths; e.g. a delay of 50, a width of
		// 24 and 200 ticks gives 6. A handler reporting 0 ticks gives 0, and repair timing takes
		// precedence over smelting timing.
		int base = this.delayTime * graphicWidth;
		
		if(isSFStack(6))
		{
			ItemStack stackInSlot = this.inventory.func_70301_a(6);
			IStormForgeStackHandler handler = getStackHandler(stackInSlot);
			int ticks = handler != null ? handler.ticksToComplete(stackInSlot) : 0;
			return ticks > 0 ? base / ticks : 0;
		}
		else 
			return isRepairable(6) ? base / Configuration.TWEAKS.STORMFORGE.sfTicksPerRepairPoint : isSmeltable(6) ? base / Configuration.TWEAKS.STORMFORGE.sfTicksToSmelt : 0; 
	}
}
