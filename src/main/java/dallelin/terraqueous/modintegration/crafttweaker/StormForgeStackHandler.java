/*
 * Adapts a CraftTweaker recipe to the storm forge stack-handler interface. handleStack accepts the
 * stacks that the ingredient matches. processStack turns an accepted stack into a result once
 * enough ticks have passed or the forge was struck. The result and the alternative result are
 * converted once in the constructor and copied each time one is returned.
 */
package dallelin.terraqueous.modintegration.crafttweaker;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;

import javax.annotation.Nonnull;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.terraqueous.api.machines.IStormForgeStackHandler;
import dallelin.terraqueous.common.misc.StormForgeHelper;

class StormForgeStackHandler implements IStormForgeStackHandler
{
	private final IIngredient input;
	private final ItemStack output, altResult;
	private final int ticksToComplete;
	private final boolean lightningStrikeOnComplete;

	StormForgeStackHandler(IItemStack result, IIngredient input, int ticksToComplete, boolean lightningStrikeOnComplete, IItemStack altResult)
	{
		this.output = CraftTweakerMC.getItemStack(result);
		this.input = input;
		this.altResult = CraftTweakerMC.getItemStack(altResult);
		// Negative tick counts become zero, so such a recipe counts as finished on its first
		// check.
		this.ticksToComplete = Math.max(0, ticksToComplete);
		this.lightningStrikeOnComplete = lightningStrikeOnComplete;
	}

	@Override
	public boolean handleStack(final @Nonnull ItemStack stack)
	{
		return input.matches(CraftTweakerMC.getIItemStack(stack));
	}

	@Override
	public @Nonnull ItemStack processStack(final @Nonnull ItemStack stack, final int ticks, final boolean struck, final World world, final BlockPos pos)
	{
		// A strike with a non-empty alternative result takes priority over every other case, and
		// the completion lightning below is then skipped even if lightningStrikeOnComplete is set.
		if (struck && !altResult.func_190926_b()) return altResult.func_77946_l();
		// When the ticks are not yet enough and there was no strike, the input stack is returned
		// unchanged.
		if (ticks < ticksToComplete && !struck) return stack;
		if (lightningStrikeOnComplete)
		{
			world.func_72942_c(new EntityLightningBolt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), false));
			StormForgeHelper.moveFire(world, pos);
		}
		return output.func_77946_l();
	}

	@Override
	public boolean isFinished(@Nonnull final ItemStack stack, final int ticks, final boolean struck, final World world, final BlockPos pos)
	{
		// Uses the same test as processStack, so a stack reported as finished is never handed back
		// unchanged.
		return ticks >= ticksToComplete || struck;
	}

	@Override
	public boolean showBar(final @Nonnull ItemStack stack)
	{
		return true;
	}

	@Override
	public int ticksToComplete(final @Nonnull ItemStack stack)
	{
		return ticksToComplete;
	}
}
