// Stand-in for Forge's PlayerInteractEvent: only the members this mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends PlayerEvent
{
	private final EnumHand hand;
	private final BlockPos pos;
	private final EnumFacing face;

	public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face)
	{
		super(player);
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public EnumHand getHand() { return hand; }

	public ItemStack getItemStack() { return getEntityPlayer().func_184586_b(hand); }

	public BlockPos getPos() { return pos; }

	public EnumFacing getFace() { return face; }

	public World getWorld() { return getEntityPlayer().func_130014_f_(); }

	/** A right-click with an item, not aimed at a block. */
	@Cancelable
	public static class RightClickItem extends PlayerInteractEvent
	{
		public RightClickItem(EntityPlayer player, EnumHand hand) { super(player, hand, player.func_180425_c(), null); }
	}

	/** A right-click on a block: handlers may cancel it, or allow or deny the block's and the item's use. */
	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent
	{
		/**
		 * Cancelling this event leaves both results as they are in this stub, unlike Forge, which
		 * sets both to DENY when the event is cancelled.
		 */
		private Event.Result useBlock = Event.Result.DEFAULT;
		private Event.Result useItem = Event.Result.DEFAULT;

		public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) { super(player, hand, pos, face); }

		public Event.Result getUseBlock() { return useBlock; }

		public Event.Result getUseItem() { return useItem; }

		public void setUseBlock(Event.Result value) { this.useBlock = value; }
	}
}
