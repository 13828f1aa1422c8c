/*
 * Base class for zero-protection wearable items built on a shared utility armour material. The
 * item damage value serves as a subtype that selects the name through the shared NameMapper. The
 * subtype is registered under "Item" plus nameId when the item is constructed. Every subtype and
 * every slot draws the same armour texture.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.entity.Entity;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;

import dallelin.core.common.item.NameMapper;
import dallelin.terraqueous.Values;

public class ItemEquipable extends ItemArmor
{
	/**
	 * Shared by all subclasses; all four armour values, enchantability and toughness are zero, so
	 * wearing one of these items gives no protection.
	 */
	protected static ItemArmor.ArmorMaterial mtlUtility = EnumHelper.addArmorMaterial("UTILITY", "utility", 100, new int[] { 0, 0, 0, 0 }, 0, SoundEvents.field_187719_p, 0f);
	protected final NameMapper nameMapper;
	protected final String nameId;

	public ItemEquipable(String nameId, EntityEquipmentSlot type)
	{
		super(mtlUtility, 0, type);
		this.func_77637_a(Values.tabTerraqueous);
		this.nameId = nameId;
		this.nameMapper = Values.nameMapper;
		// A maximum damage of 0 together with subtypes turns the damage value into a variant
		// selector instead of wear.
		this.func_77656_e(0);
		this.func_77627_a(true);
		addToNameMap();
	}

	@Override
	public int func_77647_b(int damage)
	{
		return damage;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		String name = nameMapper.getUnlocalizedNameFor("Item" + nameId, stack.func_77952_i());
		// A mapped name that ends in "unused" is returned unprefixed; any other name is appended
		// to this item's unlocalized name.
		return name.endsWith("unused") ? name : this.func_77658_a() + name;
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
	{
		return "terraqueous:textures/models/armor_utility.png";
	}

	protected void addToNameMap()
	{
		nameMapper.add("Item" + nameId, 0, "equipable/", nameId.toLowerCase(), "");
	}
}
