// Replaces part of the maker's core library: a tool whose hits deal its own damage type, with hooks for extra damage and effects.
package dallelin.core.common.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;

import dallelin.core.common.MyDamageSource;

public class ItemToolWithDamageSource extends ItemTool
{
	/** A player's attack damage with an empty hand. */
	private static final float PLAYER_BASE_DAMAGE = 1.0F;

	/** The damage type of this tool's hits; null for the player's plain damage. */
	protected final MyDamageSource damageSource;

	public ItemToolWithDamageSource(float attackDamage, float attackSpeed, ToolMaterial material, MyDamageSource damageSource)
	{
		this(attackDamage, attackSpeed, material, damageSource, new HashSet<Block>());
	}

	public ItemToolWithDamageSource(float attackDamage, float attackSpeed, ToolMaterial material, MyDamageSource damageSource, Set<Block> effectiveBlocks)
	{
		super(attackDamage, attackSpeed, material, effectiveBlocks);
		this.damageSource = damageSource;
	}

	/** The player hits with this tool: the attack is made with its damage type, and the game's own attack is skipped. */
	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		return onLeftClickEntity(player, entity, damageSource, ItemStack.field_190927_a);
	}

	/**
	 * The player attacks the target with the main-hand stack, dealing damage of type mds (the player's plain damage
	 * when null). The enchantments of extraModifiers (sharpness, knockback, fire aspect) add to those of the stack.
	 * A held ItemToolWithDamageSource adjusts the damage (getBonusDamage) and acts after a hit (postHurtEntity), and
	 * the stack wears as after any hit. Returns true: the game's own attack is not made.
	 */
	public static boolean onLeftClickEntity(EntityPlayer player, Entity target, MyDamageSource mds, ItemStack extraModifiers)
	{
		ItemStack held = player.func_184614_ca();
		ItemToolWithDamageSource tool = held.func_77973_b() instanceof ItemToolWithDamageSource ? (ItemToolWithDamageSource) held.func_77973_b() : null;

		float baseDmg = PLAYER_BASE_DAMAGE;
		for (AttributeModifier modifier : held.func_111283_C(EntityEquipmentSlot.MAINHAND).get(SharedMonsterAttributes.field_111264_e.func_111108_a()))
			if (modifier.func_111169_c() == 0) baseDmg += (float) modifier.func_111164_d();
		float bonus = sharpness(held) + sharpness(extraModifiers);
		float damage = (tool == null ? baseDmg : tool.getBonusDamage(player, target, mds, baseDmg + bonus, baseDmg)) + bonus;

		DamageSource source = mds == null ? DamageSource.func_76365_a(player) : mds.causePlayerDamage(player);
		if (!target.func_70097_a(source, damage)) return true;

		int knockback = level(Enchantments.field_180313_o, held, extraModifiers);
		if (knockback > 0)
		{
			double yaw = player.field_70177_z * 0.017453292D;
			target.field_70159_w += -Math.sin(yaw) * knockback * 0.5D;
			target.field_70181_x += 0.1D;
			target.field_70179_y += Math.cos(yaw) * knockback * 0.5D;
		}
		int fireAspect = level(Enchantments.field_77334_n, held, extraModifiers);
		if (fireAspect > 0) target.func_70015_d(fireAspect * 4);

		if (tool != null) tool.postHurtEntity(player, target, mds);
		if (!held.func_190926_b() && target instanceof EntityLivingBase) held.func_77973_b().func_77644_a(held, (EntityLivingBase) target, player);
		return true;
	}

	/** The damage of a hit before enchantment bonuses: baseDmg unless a tool adds to it (hurtDmg includes the bonuses). */
	protected float getBonusDamage(EntityPlayer player, Entity target, MyDamageSource mds, float hurtDmg, float baseDmg)
	{
		return baseDmg;
	}

	/** Runs after a hit with this tool took effect. */
	protected void postHurtEntity(EntityPlayer player, Entity target, MyDamageSource mds) {}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if (func_194125_a(tab)) getSubItems(items);
	}

	/** The creative listing: one plain stack, unless a subclass lists its own. */
	public void getSubItems(NonNullList<ItemStack> list)
	{
		list.add(new ItemStack(this));
	}

	private static float sharpness(ItemStack stack)
	{
		int level = EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack);
		return level > 0 ? 1.0F + (level - 1) * 0.5F : 0.0F;
	}

	private static int level(Enchantment enchantment, ItemStack held, ItemStack extra)
	{
		return EnchantmentHelper.func_77506_a(enchantment, held) + EnchantmentHelper.func_77506_a(enchantment, extra);
	}
}
