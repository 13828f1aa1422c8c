/*
 * Replaces sounds chosen by the shared SoundHandler base for particular mod blocks. Each hook
 * receives the sound about to play and returns either one built from another sound type or the
 * original. Cloud crafting blocks use the cloud sound type, doodads use their own type's sound,
 * and COLORED or COLORED_LIGHT earth uses the paper type. For steps and falls, filled flower pots
 * also use their soil's sound type. Each block field is null-checked first, so a null field leaves
 * that block's sounds unchanged.
 */
package dallelin.terraqueous.client.misc;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.audio.ISound;
import net.minecraft.util.SoundCategory;

import dallelin.core.client.SoundHandler;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.block.BlockCrafting;
import dallelin.terraqueous.common.block.BlockDoodad;
import dallelin.terraqueous.common.block.BlockFlowerPot;
import dallelin.terraqueous.common.block.BlockTypeBase;

public class SoundEventHandler extends SoundHandler
{
	/**
	 * Special sounds pass through untouched.
	 */
	@Override protected ISound onPlaySpecialSound(ISound sound, SoundCategory category, String name, float volume, float pitch, int x, int y, int z) { return sound; }
	
	@Override protected ISound onPlayPlaceBreakSound(ISound sound, SoundCategory category, String name, float volume, float pitch, int x, int y, int z, IBlockState state)
	{
		Block block = state.func_177230_c();
		
		// Checks run in order and the first matching block wins; for placing or breaking, clouds
		// and coloured earth use break sounds while doodads use place sounds.
		if (Values.blockCrafting != null && block == Values.blockCrafting && BlockCrafting.getEnumType(state).isCloud())
			return getBreakSound(CloudAPI.soundTypeCloud, category, volume, pitch, x, y, z);
		else if (Values.blockDoodad!= null && block == Values.blockDoodad)
			return getPlaceSound(BlockDoodad.getEnumType(state).getSoundType(), category, volume, pitch, x, y, z);
		else if (Values.blockTypeEarth != null && block == Values.blockTypeEarth)
		{
			BlockTypeBase.EnumType type = BlockTypeBase.getEnumType(state);
			
			// Any other earth variant falls through and keeps the original sound.
			if (type == BlockTypeBase.EnumType.COLORED || type == BlockTypeBase.EnumType.COLORED_LIGHT)
				return getBreakSound(Values.soundTypePaper, category, volume, pitch, x, y, z);
		}
		
		return sound;
	}
	
	@Override protected ISound onPlayWalkFallSound(ISound sound, SoundCategory category, String name, float volume, float pitch, int x, int y, int z, IBlockState state)
	{
		Block block = state.func_177230_c();
		
		if (Values.blockCrafting != null && block == Values.blockCrafting && BlockCrafting.getEnumType(state).isCloud())
			return getStepSound(CloudAPI.soundTypeCloud, category, volume, pitch, x, y, z);
		else if (Values.blockDoodad!= null && block == Values.blockDoodad)
			return getStepSound(BlockDoodad.getEnumType(state).getSoundType(), category, volume, pitch, x, y, z);
		else if (Values.blockTypeEarth != null && block == Values.blockTypeEarth)
		{
			BlockTypeBase.EnumType type = BlockTypeBase.getEnumType(state);
			
			if (type == BlockTypeBase.EnumType.COLORED || type == BlockTypeBase.EnumType.COLORED_LIGHT)
				return getStepSound(Values.soundTypePaper, category, volume, pitch, x, y, z);
		}
		else if (Values.blockFlowerPot != null && block == Values.blockFlowerPot)
		{
			BlockFlowerPot.EnumType type = BlockFlowerPot.getEnumType(state);
			
			// An empty flower pot or empty planter keeps the original step sound; every other pot
			// type steps like the sound type of its soil from getSoil.
			if (type != BlockFlowerPot.EnumType.FLOWERPOT && type != BlockFlowerPot.EnumType.PLANTER_EMPTY)
				return getStepSound(type.getSoil().func_185467_w(), category, volume, pitch, x, y, z);
		}
		
		return sound;
	}
}
