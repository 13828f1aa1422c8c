/*
 * Lets WAILA show a different stack for crafting blocks. callbackRegister attaches one provider to
 * BlockCrafting only when both objects exist, and getWailaStack then decides per looked-at block
 * from its metadata alone.
 */
package dallelin.terraqueous.modintegration.waila;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.item.ItemStack;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockCrafting;

/**
 * Called back by WAILA through the "register" message ModIntegration sends. A storm forge part
 * (crafting block metadata 13 and 14) is shown as the whole storm forge, the ItemMain stack of
 * metadata 500.
 */
public class WailaDataProvider implements IWailaDataProvider
{
	public static void callbackRegister(IWailaRegistrar registrar)
	{
		// With either object null nothing is registered, so getWailaStack never builds a stack
		// from a null item.
		if (Values.blockCrafting != null && Values.itemMain != null) registrar.registerStackProvider(new WailaDataProvider(), BlockCrafting.class);
	}

	@Override
	public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		int metadata = accessor.getMetadata();
		// Any other metadata returns ItemStack.field_190927_a, so only the two storm forge parts
		// are replaced.
		return metadata == 13 || metadata == 14 ? new ItemStack(Values.itemMain, 1, 500) : ItemStack.field_190927_a;
	}
}
