// Stand-in for Forge's ForgeRegistries: only the registries this mod uses, each feeding the game's own registry.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionType;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries
{
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>(Block.class, block -> Block.field_149771_c.func_82595_a(block.getRegistryName(), block));
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(Item.class, item -> Item.field_150901_e.func_82595_a(item.getRegistryName(), item));
	public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<Potion>(Potion.class, potion -> Potion.field_188414_b.func_82595_a(potion.getRegistryName(), potion));
	public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<IRecipe>(IRecipe.class, recipe -> net.minecraft.item.crafting.CraftingManager.field_193380_a.func_82595_a(recipe.getRegistryName(), recipe));
	public static final IForgeRegistry<PotionType> POTION_TYPES = new ForgeRegistry<PotionType>(PotionType.class, type -> PotionType.field_185176_a.func_82595_a(type.getRegistryName(), type));
	/**
	 * No game registry is given to feed here, whereas Forge's sound registry backs SoundEvent's
	 * own.
	 */
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<SoundEvent>(SoundEvent.class, null);
}
