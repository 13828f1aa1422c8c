// Stand-in for Forge's PlayerEvent: only the members this mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Extends Event here; in Forge it is a LivingEvent.
 */
public class PlayerEvent extends Event
{
	private final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player) { this.entityPlayer = player; }

	public EntityPlayer getEntityPlayer() { return entityPlayer; }

	@Cancelable
	public static class BreakSpeed extends PlayerEvent
	{
		private final IBlockState state;
		private final float originalSpeed;
		private float newSpeed;
		private final BlockPos pos;

		public BreakSpeed(EntityPlayer player, IBlockState state, float original, BlockPos pos)
		{
			super(player);
			this.state = state;
			this.originalSpeed = original;
			this.newSpeed = original;
			// A null pos stays null; Forge swaps in BlockPos(0, -1, 0).
			this.pos = pos;
		}

		public IBlockState getState() { return state; }

		public float getOriginalSpeed() { return originalSpeed; }

		public float getNewSpeed() { return newSpeed; }

		public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }

		public BlockPos getPos() { return pos; }
	}
}
