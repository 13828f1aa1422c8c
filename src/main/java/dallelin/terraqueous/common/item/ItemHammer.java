/*
 * Implements a two-variant hammer, where addToNameMap maps 0 to "normal" and 1 to "activated".
 * Only the activated variant carries a charge, a short stored under "charge" in the stack tag and
 * clamped to 0..maxCharge. The storm-forge handler methods turn any hammer into the activated
 * variant, strike lightning at the forge and refill the charge. Right-clicking with charge fires a
 * bolt at the entity or block in front, within 50 blocks, and spends one charge. Using it on a
 * block rotates that block, and hitting an entity deals damage through ItemToolWithDamageSource
 * with extra enchantment modifiers.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.item.ItemMulti;
import dallelin.core.common.item.ItemToolWithDamageSource;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.IStormForgeStackHandler;
import dallelin.terraqueous.common.misc.StormForgeHelper;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketBolt;

public class ItemHammer extends ItemMulti implements IStormForgeStackHandler
{
	/**
	 * Upper clamp for the charge, the value a fresh activated stack starts with, and the divisor
	 * for the durability bar.
	 */
	private static final short maxCharge = 25;

	public ItemHammer()
	{
		super("ItemHammer", Values.nameMapper);
		func_77637_a(Values.tabTerraqueous);
		func_77625_d(1);
	}

	public void getSubItems(NonNullList<ItemStack> list)
	{
		list.add(new ItemStack(this, 1, 0));
	}

	/**
	 * Has no effect on the normal variant. It reads through getCharge, which creates the tag when
	 * it is missing, so the tag is present on the next line. The sum is clamped, so 3 + 25 = 28 is
	 * stored as 25 and 0 - 1 is stored as 0.
	 */
	private static void addCharge(ItemStack stack, int value)
	{
		if (stack.func_77952_i() != 1) return;
		int charge = getCharge(stack) + value;
		stack.func_77978_p().func_74777_a("charge", (short) MathHelper.func_76125_a(charge, 0, maxCharge));
	}

	private static short getCharge(ItemStack stack)
	{
		// The normal variant reports 0, so right-click does nothing for it and its bar stays
		// empty.
		if (stack.func_77952_i() != 1) return 0;

		if (stack.func_77978_p() == null)
		{
			// An activated stack with no tag gets a new one set to maxCharge, so a hammer starts
			// full the first time it is read.
			stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74777_a("charge", maxCharge);
		}

		return (short) MathHelper.func_76125_a(stack.func_77978_p().func_74765_d("charge"), 0, maxCharge);
	}

	private static void useCharge(ItemStack stack)
	{
		addCharge(stack, -1);
	}

	@Override
	public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState state)
	{
		// Lowercasing makes "Wrench" or "HAMMER" match too. Every other tool class gets -1.
		toolClass = toolClass.toLowerCase();
		return (toolClass.equals("wrench") || toolClass.equals("hammer")) ? 1 : -1;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// The face passed to the block's rotateBlock is flipped when func_70093_af is true. The
		// rotate result is ignored and SUCCESS is returned in every case.
		facing = player.func_70093_af() ? facing.func_176734_d() : facing;
		world.func_180495_p(pos).func_177230_c().rotateBlock(world, pos, facing);
		player.func_184609_a(hand);
		return EnumActionResult.SUCCESS;
	}

	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return stack.func_77952_i() == 1 ? EnumRarity.EPIC : super.func_77613_e(stack);
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack)
	{
		return stack.func_77952_i() == 1;
	}

	@Override
	public double getDurabilityForDisplay(ItemStack stack)
	{
		// Shows the used fraction. For example, charge 10 gives 1 - 10/25 = 0.6.
		return stack.func_77952_i() != 1 ? 0.0D : 1.0D - ((double) getCharge(stack) / maxCharge);
	}

	@Override
	public boolean func_77629_n_()
	{
		return true;
	}

	/**
	 * The storm-forge handler accepts any hammer stack. With isFinished true and ticksToComplete
	 * 0, it claims no processing time.
	 */
	@Override
	public boolean handleStack(ItemStack stack)
	{
		return true;
	}

	@Override
	public ItemStack processStack(ItemStack stack, int ticks, boolean struck, World world, BlockPos pos)
	{
		// The stack must become the activated variant before addCharge, because addCharge ignores
		// any other variant and the charge would not be refilled.
		if (stack.func_77952_i() != 1) stack.func_77964_b(1);
		world.func_72942_c(new EntityLightningBolt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), false));
		StormForgeHelper.moveFire(world, pos);
		// Adding maxCharge fills the hammer completely whatever its current charge, because of the
		// clamp.
		addCharge(stack, maxCharge);
		return stack;
	}

	@Override
	public boolean isFinished(ItemStack stack, int ticks, boolean struck, World world, BlockPos pos)
	{
		return true;
	}

	@Override
	public boolean showBar(ItemStack stack)
	{
		return false;
	}

	@Override
	public int ticksToComplete(ItemStack stack)
	{
		return 0;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack stack = player.func_184586_b(hand);

		// The normal variant always reads 0 here, so only a charged activated hammer reaches the
		// bolt logic.
		if (getCharge(stack) > 0)
		{
			player.func_184609_a(hand);

			Vec3d end = null;
			// An entity in front takes precedence over a block, and both searches reach 50 blocks.
			Entity entityInFront = Function.getEntityInFront(world, player, 50D);

			if (entityInFront != null)
			{
				end = entityInFront.func_174791_d();
			}
			else
			{
				Function.BlockInfo info = Function.getBlockInfront(world, player, 50D, false);

				if (info != null)
				{
					// The target is the neighbour of the hit block on the hit face. end is set
					// only when func_175623_d holds for that neighbour. Otherwise there is no bolt
					// and no charge is spent.
					BlockPos firePos = info.pos.func_177972_a(info.face);
					end = world.func_175623_d(firePos) ? info.vec : null;

					// On the server only, there is a 50% chance to place fire at the neighbour.
					// This needs the doFireTick rule on and the fire block's func_176196_c check
					// to pass.
					if (!world.field_72995_K && world.field_73012_v.nextBoolean())
					{
						if (world.func_82736_K().func_82766_b("doFireTick") && Blocks.field_150480_ab.func_176196_c(world, firePos)) world.func_175656_a(firePos, Blocks.field_150480_ab.func_176223_P());
					}
				}
			}

			if (end != null)
			{
				if (!world.field_72995_K)
				{
					// The bolt starts half the eye height above the player's position.
					Vec3d start = player.func_174791_d().func_72441_c(0D, player.func_70047_e()/2D, 0D);
					PacketBolt packet = new PacketBolt(start, end, 0xFF80FF);
					// The packet goes to players within 16 blocks of either endpoint. The two
					// lists are merged without duplicates, so each player receives it once.
					List<EntityPlayerMP> entityList = world.func_72872_a(EntityPlayerMP.class, new AxisAlignedBB(start.field_72450_a, start.field_72448_b, start.field_72449_c, start.field_72450_a + 1D, start.field_72448_b + 1D, start.field_72449_c + 1D).func_72314_b(16D, 16D, 16D));
					List<EntityPlayerMP> entityList2 = world.func_72872_a(EntityPlayerMP.class, new AxisAlignedBB(end.field_72450_a, end.field_72448_b, end.field_72449_c, end.field_72450_a + 1D, end.field_72448_b + 1D, end.field_72449_c + 1D).func_72314_b(16D, 16D, 16D));

					for (EntityPlayerMP ePlayer : entityList2) if (!entityList.contains(ePlayer)) entityList.add(ePlayer);

					NetworkHandler.sendToList(packet, entityList);
					world.func_184148_a(null, start.field_72450_a, start.field_72448_b, start.field_72449_c, Values.soundArc, SoundCategory.PLAYERS, 1F, 1F);
					world.func_184148_a(null, end.field_72450_a, end.field_72448_b, end.field_72449_c, Values.soundSpark, SoundCategory.PLAYERS, 1F, 1F);
					// This bolt entity is never added to the world. It only serves as the source
					// passed to entities within 2 blocks of the end point. Each entity is skipped
					// when the Forge lightning event for it returns true.
					EntityLightningBolt passedBolt = new EntityLightningBolt(world, end.field_72450_a, end.field_72448_b, end.field_72449_c, false);
					List<Entity> list = world.func_72872_a(Entity.class, new AxisAlignedBB(end.field_72450_a, end.field_72448_b, end.field_72449_c, end.field_72450_a + 1D, end.field_72448_b + 1D, end.field_72449_c + 1D).func_72314_b(2D, 2D, 2D));

					for (Entity entity : list) if (!ForgeEventFactory.onEntityStruckByLightning(entity, passedBolt)) entity.func_70077_a(passedBolt);
				}

				// Runs on both client and server, and is skipped when the player's field_75098_d
				// flag is set.
				if (!player.field_71075_bZ.field_75098_d) useCharge(stack);
			}
		}

		// The parent's result is returned whether or not a bolt fired.
		return super.func_77659_a(world, player, hand);
	}

	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity victim)
	{
		// A throwaway stick stack holds the enchantments that act as damage modifiers. The first
		// is level 8 on the activated variant and 3 on the normal one, and the second is fixed at
		// level 3.
		ItemStack extraModifiers = new ItemStack(Items.field_151055_y);
		extraModifiers.func_77966_a(Enchantments.field_180313_o, stack.func_77952_i() == 1 ? 8 : 3);
		extraModifiers.func_77966_a(Enchantments.field_185302_k, 3);
		player.func_184185_a(Values.soundHammer, 1F, 1F);
		return ItemToolWithDamageSource.onLeftClickEntity(player, victim, null, extraModifiers);
	}

	@Override
	public boolean hasContainerItem(ItemStack stack)
	{
		return true;
	}

	@Override
	public ItemStack getContainerItem(ItemStack stack)
	{
		// Returning a copy as the container item keeps the hammer after it is used in crafting,
		// with its tag and charge.
		return stack.func_77946_l();
	}

	@SideOnly(Side.CLIENT)
	public boolean func_77636_d(ItemStack stack)
	{
		// True only for the activated variant.
		return stack.func_77952_i() == 1;
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advancedTooltips)
	{
		// The hint tooltip is shown only on the normal variant.
		if (stack.func_77952_i() == 0) tooltip.add(Localization.get("info.terraqueous.hammer.txt"));	
	}

	protected void addToNameMap()
	{
		// Both variants share the "hammer" model name and differ only in the name key.
		add(0, "", "hammer", "normal");
		add(1, "", "hammer", "activated");
	}
}
