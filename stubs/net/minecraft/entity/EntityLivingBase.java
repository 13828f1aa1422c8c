// Stand-in for Minecraft's EntityLivingBase: only the members this mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
	private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);
	/** What each slot held at the last tick, to tell changes by. */
	private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);

	private final AbstractAttributeMap attributeMap = new AbstractAttributeMap();
	private final Map<Potion, PotionEffect> activePotionsMap = new HashMap<Potion, PotionEffect>();
	private float health;
	public boolean field_82175_bq;
	public EnumHand field_184622_au;
	protected ItemStack field_184627_bm = ItemStack.field_190927_a;
	protected int field_184628_bn;
	private EnumHand activeHand;

	public EntityLivingBase(World world)
	{
		super(world);
		// Registers only max health, so other attributes give null, while Minecraft also registers
		// movement speed, armour and others.
		attributeMap.func_111150_b(SharedMonsterAttributes.field_111267_a);
		this.health = func_110138_aP();
	}

	public AbstractAttributeMap func_110140_aT() { return attributeMap; }
	public IAttributeInstance func_110148_a(IAttribute attribute) { return attributeMap.func_111151_a(attribute); }
	public float func_110143_aJ() { return health; }
	public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }
	public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

	@Override
	public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

	@Override
	public boolean func_70067_L() { return !field_70128_L; }

	/** Takes the damage off the health; at no health the entity dies. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (field_70170_p.field_72995_K || health <= 0.0F) return false;
		// Damage comes off in full, with no armour, hurt cooldown or death drops, unlike
		// Minecraft.
		func_70606_j(health - amount);
		if (health <= 0.0F) func_70106_y();
		return true;
	}

	/** Takes a point of fall damage for each block fallen beyond three. */
	@Override
	public void func_180430_e(float distance, float damageMultiplier)
	{
		super.func_180430_e(distance, damageMultiplier);
		// Jump boost does not shorten the fall here, while Minecraft subtracts its amplifier plus
		// one from the distance.
		int damage = net.minecraft.util.math.MathHelper.func_76123_f((distance - 3.0F) * damageMultiplier);
		if (damage > 0) func_70097_a(DamageSource.field_76379_h, (float) damage);
	}

	/** A live view: removing from it removes the effects. */
	public Collection<PotionEffect> func_70651_bq() { return activePotionsMap.values(); }
	public PotionEffect func_70660_b(Potion potion) { return activePotionsMap.get(potion); }

	/**
	 * Takes any effect, while Minecraft first refuses those the entity cannot receive, such as
	 * poison on undead.
	 */
	public void func_70690_d(PotionEffect effect)
	{
		PotionEffect active = activePotionsMap.get(effect.func_188419_a());
		if (active == null) activePotionsMap.put(effect.func_188419_a(), effect);
		else active.func_76452_a(effect);
	}

	/** Removes the effect of that potion, and the entity learns that it has finished. */
	public void func_184589_d(Potion potion)
	{
		PotionEffect effect = activePotionsMap.remove(potion);
		if (effect != null) func_70688_c(effect);
	}

	/** An effect was removed: where the game undoes the potion's attribute modifiers. */
	protected void func_70688_c(PotionEffect effect) {}

	/** Runs each effect for one tick; the server removes the ones that ran out. */
	protected void func_70679_bo()
	{
		for (Potion potion : new ArrayList<Potion>(activePotionsMap.keySet()))
		{
			PotionEffect effect = activePotionsMap.get(potion);
			// Removed without calling func_70688_c, which Minecraft calls for each effect that
			// runs out.
			if (effect != null && !effect.func_76455_a(this) && !field_70170_p.field_72995_K) activePotionsMap.remove(potion);
		}
	}

	public void func_184609_a(EnumHand hand)
	{
		this.field_82175_bq = true;
		this.field_184622_au = hand;
	}

	/** The break particles and sound of a used-up item: drawing and sound do nothing. */
	public void func_70669_a(ItemStack stack) {}

	/** Starts using the held item (eating, drinking) for the item's use duration. */
	public void func_184598_c(EnumHand hand)
	{
		ItemStack stack = func_184586_b(hand);
		if (stack.func_190926_b() || func_184587_cr()) return;
		this.field_184627_bm = stack;
		this.field_184628_bn = stack.func_77988_m();
		this.activeHand = hand;
	}

	public boolean func_184587_cr() { return !field_184627_bm.func_190926_b(); }

	public void func_184602_cy()
	{
		this.field_184627_bm = ItemStack.field_190927_a;
		this.field_184628_bn = 0;
		this.activeHand = null;
	}

	/** The use finished: the item's result replaces the stack in that hand. */
	protected void func_71036_o()
	{
		if (!func_184587_cr()) return;
		ItemStack result = field_184627_bm.func_77950_b(field_70170_p, this);
		func_184611_a(activeHand, result);
		func_184602_cy();
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// The server tells Forge of every slot whose stack changed since the last tick.
		for (EntityEquipmentSlot slot : EntityEquipmentSlot.values())
		{
			ItemStack before = lastEquipment.containsKey(slot) ? lastEquipment.get(slot) : ItemStack.field_190927_a, now = func_184582_a(slot);
			if (field_70170_p.field_72995_K || ItemStack.func_77989_b(now, before)) continue;
			// Minecraft also swaps the stacks' attribute modifiers at this point, but this stub
			// does not, so equipment leaves attributes unchanged.
			net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent(this, slot, before, now));
			lastEquipment.put(slot, now.func_77946_l());
		}
		func_70679_bo();
		if (func_184587_cr())
		{
			if (func_184586_b(activeHand) != field_184627_bm) func_184602_cy();
			else if (--field_184628_bn <= 0 && !field_70170_p.field_72995_K) func_71036_o();
		}
	}

	public Random func_70681_au() { return field_70146_Z; }

	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		ItemStack stack = equipment.get(slot);
		return stack == null ? ItemStack.field_190927_a : stack;
	}

	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

	public ItemStack func_184586_b(EnumHand hand) { return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND); }
	public void func_184611_a(EnumHand hand, ItemStack stack) { func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack); }
	public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }
	public boolean func_70631_g_() { return false; }
}
