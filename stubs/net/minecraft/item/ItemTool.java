// Stand-in for Minecraft's ItemTool: only the members this mod calls.
package net.minecraft.item;

import java.util.Set;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemTool extends Item
{
	private final Set<Block> effectiveBlocks;
	protected float field_77864_a;
	protected float field_77865_bY;
	protected float field_185065_c;
	protected Item.ToolMaterial field_77862_b;

	/**
	 * This stub sets no tool class, while Forge's constructor gives ItemPickaxe, ItemAxe and
	 * ItemSpade their pickaxe, axe or shovel class.
	 */
	protected ItemTool(float attackDamage, float attackSpeed, Item.ToolMaterial material, Set<Block> effectiveBlocks)
	{
		this.field_77862_b = material;
		this.effectiveBlocks = effectiveBlocks;
		this.field_77777_bU = 1;
		this.func_77656_e(material.func_77997_a());
		this.field_77864_a = material.func_77998_b();
		this.field_77865_bY = attackDamage + material.func_78000_c();
		this.field_185065_c = attackSpeed;
		this.func_77637_a(CreativeTabs.field_78040_i);
	}

	/** Full speed on blocks whose harvest tool is one of this tool's classes, or that are in its set. */
	@Override
	public float func_150893_a(ItemStack stack, IBlockState state)
	{
		for (String type : getToolClasses(stack)) if (state.func_177230_c().isToolEffective(type, state)) return field_77864_a;
		return effectiveBlocks.contains(state.func_177230_c()) ? field_77864_a : 1.0F;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		stack.func_77972_a(2, attacker);
		return true;
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity)
	{
		if (!world.field_72995_K && state.func_185887_b(world, pos) != 0.0D) stack.func_77972_a(1, entity);
		return true;
	}

	@Override
	public int func_77619_b() { return field_77862_b.func_77995_e(); }

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
	{
		Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
		if (slot == EntityEquipmentSlot.MAINHAND)
		{
			map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", field_77865_bY, 0));
			map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", field_185065_c, 0));
		}
		return map;
	}
}
