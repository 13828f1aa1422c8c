/*
 * Names the items of a tree block after the trees at its metadata. The kind of block comes from
 * the name id and sets how many metadata values get a name.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;

import dallelin.core.common.item.ItemBlockMulti;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;

/**
 * Item of a tree block (name id BlockSapling, BlockTreeTrunk1/2, BlockTreeFoliage1-4 or
 * BlockTreeFoliageCB). Its metadata is the tree's index in the block: ten saplings, five trunks,
 * two foliage per block.
 */
public class ItemBlockTree extends ItemBlockMulti
{
	public ItemBlockTree(Block block, String nameId)
	{
		super(block, nameId, Values.nameMapper);
	}

	@Override
	protected void addToNameMap()
	{
		// "BlockSapling" gives sapling and any "BlockTreeTrunk..." gives trunk. Every other name
		// id falls to foliage.
		String kind = nameId.equals("BlockSapling") ? "sapling" : nameId.startsWith("BlockTreeTrunk") ? "trunk" : "foliage";
		int count = kind.equals("sapling") ? 10 : kind.equals("trunk") ? 5 : 2;
		for (int meta = 0; meta < count; meta++)
		{
			// The tree is read from the state of that metadata, so trunk meta 0 is named after the
			// block's first tree, giving "trunk_" plus the tree's name.
			String tree = PlantAPI.getTreeType(field_150939_a.func_176203_a(meta)).toString();
			add(meta, "trees/", kind + "_" + tree, tree);
		}
	}
}
