/*
 * Crafting-table view with its own slot positions and a reach check against one fixed block. The
 * slots added by the parent are dropped and rebuilt: 0 is the result, 1 to 9 the grid, 10 to 36
 * player storage and 37 to 45 the hotbar.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ContainerCloudWorkbench extends ContainerWorkbench
{
	private BlockPos pos;
	
	public ContainerCloudWorkbench(InventoryPlayer invPlayer, World world, BlockPos pos)
	{
		super(invPlayer, world, pos);
		
		this.pos = pos;
		
		// Clears the parent's slots so that only the ones added below exist.
		this.field_75151_b.clear();
		this.func_75146_a(new SlotCrafting(invPlayer.field_70458_d, this.field_75162_e, this.field_75160_f, 0, 119, 37));
		
		for (byte row = 0; row < 3; row++)
			for (int ix = 0; ix < 3; ix++)
				this.func_75146_a(new Slot(this.field_75162_e, ix + row * 3, 47 + ix * 18, 19 + row * 18));
			
		//Player Inventory
		for (byte row = 0; row < 3; row++)
			for (int ix = 0; ix < 9; ix++)
				this.func_75146_a(new Slot(invPlayer, (ix + row * 9) + 9, 11 + ix * 18, 103 + row * 18));
			
		for (byte ix = 0; ix < 9; ix++)
			this.func_75146_a(new Slot(invPlayer, ix, 11 + ix * 18, 161));
		
		// Recomputes the result for the rebuilt grid.
		this.func_75130_a(this.field_75162_e);
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Stays open while the value from func_70092_e to the block centre (coordinates plus 0.5)
		// is at most 64.0.
		return (player.func_70092_e(this.pos.func_177958_n() + 0.5d, this.pos.func_177956_o() + 0.5d, this.pos.func_177952_p() + 0.5d) <= 64.0d);
	}
}
