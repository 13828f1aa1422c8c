/*
 * Serves several foods from one item. Every per-stack value (heal, saturation, unlocalized name
 * and the eat effect) comes from the FoodData at the stack's metadata, and the creative tab lists
 * one stack per entry. The constructor's registration and the creative list both walk foodList by
 * index, so the order of the list fixes which metadata means which food.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import dallelin.core.common.item.NameMapper;
import dallelin.terraqueous.common.misc.DeathFruitHelper;
import dallelin.terraqueous.common.misc.FoodData;

/**
 * A food item whose metadata picks one FoodData: its healing, saturation and name. The name map
 * holds each food under nameId, at the food's index in the list.
 */
public class ItemMultiFoodBase extends ItemFood
{
	protected final List<FoodData> foodList;
	protected final String nameId;
	protected final NameMapper nameMapper;

	public ItemMultiFoodBase(int heal, float saturation, boolean wolfFood, List<FoodData> foodList, String nameId, NameMapper nameMapper)
	{
		super(heal, saturation, wolfFood);
		this.foodList = foodList;
		this.nameId = nameId;
		this.nameMapper = nameMapper;
		// This needs foodList, nameId and nameMapper already set, which is why the fields are
		// assigned before this call.
		addToNameMap();
	}

	public List<FoodData> getFoodData()
	{
		return this.foodList;
	}

	/**
	 * Null for a metadata outside the list; such a stack eats with the item's own values.
	 */
	protected FoodData getFood(ItemStack stack)
	{
		int meta = stack.func_77960_j();
		// Example: with three foods, metadata 2 gives the third food and metadata 3 gives null.
		return meta < this.foodList.size() ? this.foodList.get(meta) : null;
	}

	@Override
	public int func_150905_g(ItemStack stack)
	{
		FoodData food = getFood(stack);
		return food == null ? super.func_150905_g(stack) : food.getHeal();
	}

	@Override
	public float func_150906_h(ItemStack stack)
	{
		FoodData food = getFood(stack);
		return food == null ? super.func_150906_h(stack) : food.getSaturation();
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// The name is the item's own unlocalized name followed by whatever the mapper holds for
		// this metadata, as registered by addToNameMap.
		return this.func_77658_a() + this.nameMapper.getUnlocalizedNameFor(this.nameId, stack.func_77960_j());
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list)
	{
		// This gives one stack per food, with metadata from 0 to size - 1, the same indices that
		// addToNameMap registered.
		if (this.func_194125_a(tab))
			for (int meta = 0; meta < this.foodList.size(); meta++)
				list.add(new ItemStack(this, 1, meta));
	}

	@Override
	protected void func_77849_c(ItemStack stack, World world, EntityPlayer player)
	{
		FoodData food = getFood(stack);
		// Only the food named "deathfruit" has an extra effect on eating, and it hands the player
		// to DeathFruitHelper.
		if (food != null && food.getName().equals("deathfruit")) DeathFruitHelper.INSTANCE.onPlayerEat(player);
	}

	protected void addToNameMap()
	{
		for (int meta = 0; meta < this.foodList.size(); meta++)
		{
			String name = this.foodList.get(meta).getName();
			// The index used here is the same metadata that getFood and the creative listing use,
			// so all three stay in step.
			this.nameMapper.add(this.nameId, meta, "food/", name, name);
		}
	}
}
