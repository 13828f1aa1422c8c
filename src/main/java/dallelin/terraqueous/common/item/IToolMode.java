package dallelin.terraqueous.common.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Implemented by items whose mode can be switched.
 */
public interface IToolMode
{
	/**
	 * Called when a Shiftlick is done to change the tool mode.
	 * 
	 * @param player - The player caling for the mode change.
	 * @param toolStack - The ItemStack of the ToolMode.
	 * @param next - The direction in which the mode is stepped.
	 * @return True if the tool has, or can, change the mode.
	 */
	boolean changeMode(EntityPlayer player, ItemStack toolStack, boolean next);
}
