/*
 * Holds one food's fixed values. ItemMultiFoodBase picks a FoodData by stack metadata, reads its
 * heal and saturation, and matches its name for special effects.
 */
package dallelin.terraqueous.common.misc;

/**
 * One food of a metadata food item: its name (also its key in the stack map), what eating it
 * restores, and its diet groups as other mods read them.
 */
public class FoodData
{
	private final String name;
	private final int heal;
	private final float saturation;
	private final boolean[] dietInfo;

	public FoodData(String name, int heal, float saturation, boolean[] dietInfo)
	{
		this.name = name;
		this.heal = heal;
		this.saturation = saturation;
		// The array is stored as given, so changes made through the caller's reference or through
		// getDietInfo show here.
		this.dietInfo = dietInfo;
	}

	public String getName()
	{
		return this.name;
	}

	public int getHeal()
	{
		return this.heal;
	}

	public float getSaturation()
	{
		return this.saturation;
	}

	/**
	 * At least five entries, read by index by other mods.
	 */
	public boolean[] getDietInfo()
	{
		return this.dietInfo;
	}
}
