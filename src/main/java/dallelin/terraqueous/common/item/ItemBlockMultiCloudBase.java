/*
 * Abstract item block for the cloud blocks that passes its block, name id and name mapper on
 * unchanged and adds no behaviour.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;

import dallelin.core.common.item.NameMapper;
import dallelin.core.common.item.ItemBlockMulti;

/**
 * The base of the item blocks of the cloud blocks (clouds, cloud fancy and the crafting blocks):
 * a metadata item block named through the name map.
 */
public abstract class ItemBlockMultiCloudBase extends ItemBlockMulti
{
	public ItemBlockMultiCloudBase(Block block, String nameId, NameMapper nameMapper)
	{
		super(block, nameId, nameMapper);
	}
}
