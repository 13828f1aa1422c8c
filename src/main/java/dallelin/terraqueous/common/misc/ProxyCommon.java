/*
 * Acts as the common proxy and GUI handler. The rendering hooks and resetEquippedProgress do
 * nothing in this class. registerEventHandlers attaches handlers to Forge's terrain-generation bus
 * and main event bus. getServerGuiElement maps a numeric GUI id to a server-side container, while
 * getClientGuiElement returns null in this class.
 */
package dallelin.terraqueous.common.misc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.IGuiHandler;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerCloudFurnace;
import dallelin.terraqueous.common.inventory.ContainerCloudWorkbench;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;
import dallelin.terraqueous.common.inventory.ContainerStormForge;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

public class ProxyCommon implements IGuiHandler
{
	public void renderingPreInit()
	{}

	public void renderingInit()
	{}

	public void registerEventHandlers()
	{
		// Registers two separate handler instances, one for each bus, so each receives only the
		// events posted on its own bus.
		MinecraftForge.TERRAIN_GEN_BUS.register(new EventHandler.ForgeTerrainBus());
		MinecraftForge.EVENT_BUS.register(new EventHandler.ForgeEventBus());
	}

	public void resetEquippedProgress(EnumHand hand)
	{}

	@Override
	public Object getServerGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z)
	{
		final BlockPos pos = new BlockPos(x, y, z);
		// Looks up the tile entity once before the switch. Only ids 1 to 4 use it, casting it to
		// the tile type their container expects.
		final TileEntity tile = world.func_175625_s(pos);

		// A tile of the wrong type raises ClassCastException. That, or a NullPointerException, is
		// logged to Values.logTerraqueous and turned into a null return, so no container opens and
		// the exception does not propagate.
		try
		{
			switch (id)
			{
				// Ids 0 and 6 build their containers from the world and position alone, so they
				// open even when no tile entity is present.
				case 0:
					return new ContainerCloudWorkbench(player.field_71071_by, world, pos);
				case 1:
					return new ContainerCloudFurnace(player.field_71071_by, (TileEntityCloudFurnace) tile);
				case 2:
					return new ContainerCraftBench(player.field_71071_by, (TileEntityCraftBench) tile);
				case 3:
					return new ContainerCraftFurnace(player.field_71071_by, (TileEntityCraftFurnace) tile);
				case 4:
					return new ContainerStormForge(player.field_71071_by, (TileEntitySFController) tile);
				// Ids 5 and 7 and any unknown id return null, which opens no server-side
				// container.
				case 5:
					return null;
				case 6:
					return new ContainerEnderTable(player.field_71071_by, world, new BlockPos(x, y, z));
				case 7:
					return null;
				default:
					return null;
			}
		}
		catch (final ClassCastException | NullPointerException error) { Values.logTerraqueous.error(error); return null; }
	}

	@Override
	public Object getClientGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z)
	{ return null; }
}
