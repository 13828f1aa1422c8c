// Stand-in for Minecraft's FoodStats: a player's food level and saturation.
package net.minecraft.util;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public class FoodStats
{
	private int foodLevel = 20;
	private float foodSaturationLevel = 5.0F;

	public void func_75122_a(int food, float saturationModifier)
	{
		this.foodLevel = Math.min(food + this.foodLevel, 20);
		this.foodSaturationLevel = Math.min(this.foodSaturationLevel + (float) food * saturationModifier * 2.0F, (float) this.foodLevel);
	}

	public void func_151686_a(ItemFood food, ItemStack stack) { func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack)); }

	public int func_75116_a() { return foodLevel; }

	public boolean func_75121_c() { return foodLevel < 20; }

	public void func_75114_a(int foodLevel) { this.foodLevel = foodLevel; }
}
