// Stand-in for Minecraft's ItemPotion: a bottle drunk over 32 ticks whose potion type (its "Potion" tag) acts on the drinker.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemPotion extends Item
{
	public ItemPotion() { func_77627_a(true); }

	@Override
	public int func_77626_a(ItemStack stack) { return 32; }

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		player.func_184598_c(hand);
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}

	/** Drunk: on the server an instant effect acts at once (affectEntity, for all but healing and harming, runs performEffect), the others are added; a survival drinker uses up the bottle. */
	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity)
	{
		if (!world.field_72995_K)
			for (PotionEffect effect : PotionType.func_185168_a(stack.func_77942_o() ? stack.func_77978_p().func_74779_i("Potion") : "empty").func_185170_a())
				if (effect.func_188419_a().func_76403_b()) effect.func_188419_a().func_76394_a(entity, effect.func_76458_c());
				else entity.func_70690_d(new PotionEffect(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c()));
		// Unlike Minecraft, no glass bottle is given back, and custom effects in the stack's tag
		// are ignored.
		if (!(entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d)) stack.func_190918_g(1);
		return stack;
	}
}
