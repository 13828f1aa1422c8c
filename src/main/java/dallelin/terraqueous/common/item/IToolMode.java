package dallelin.terraqueous.common.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Implemented by items whose mode can be switched; callers can pass simulate true to ask without
 * changing anything.
 */
public interface IToolMode
{
	/**
	 * Called when a Shiftlick is done to change the tool mode.
	 * 
	 * @param player - The player caling for the mode change.
	 * @param toolStack - The ItemStack of the ToolMode.
	 * @param simulate - Set to true when this is a call to see if the tool can change it's mode.
	 * @return True if the tool has, or can, change the mode.
	 */
	boolean changeMode(EntityPlayer player, ItemStack toolStack, boolean simulate);
}
