/*
 * Client side of the proxy. It registers the render registry, sound handler and client event
 * handler on the Forge event bus, and it builds GUI screens by numeric id. getClientGuiElement
 * reads the tile entity at the given coordinates and casts it to the type each id expects; ids 0,
 * 5 and 7 ignore the tile. A ClassCastException or NullPointerException while building a screen is
 * logged and gives null, as does an id outside 0 to 7.
 */
package dallelin.terraqueous.client.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.FMLClientHandler;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.gui.GuiCloudFurnace;
import dallelin.terraqueous.client.gui.GuiCloudWorkbench;
import dallelin.terraqueous.client.gui.GuiColorizer;
import dallelin.terraqueous.client.gui.GuiCraftBench;
import dallelin.terraqueous.client.gui.GuiCraftFurnace;
import dallelin.terraqueous.client.gui.GuiEnderTable;
import dallelin.terraqueous.client.gui.GuiStormForge;
import dallelin.terraqueous.client.gui.GuiStormScroll;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.misc.ProxyCommon;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

public class ProxyClient extends ProxyCommon
{
	/**
	 * Client instance captured when the proxy object is created; resetEquippedProgress reaches the
	 * hand through it.
	 */
	private Minecraft mc = FMLClientHandler.instance().getClient();
	
	@Override public void renderingPreInit()
	{
		MinecraftForge.EVENT_BUS.register(new RenderRegistry());
	}
	
	@Override public void renderingInit()
	{
		RenderRegistry.renderingInit();
	}
	
	@Override public void registerEventHandlers()
	{
		MinecraftForge.EVENT_BUS.register(new SoundEventHandler());
		MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
		// Client handlers are registered before the common ones added by the superclass.
		super.registerEventHandlers();
	}
	
	@Override public void resetEquippedProgress(EnumHand hand)
	{
		mc.field_71460_t.field_78516_c.func_187460_a(hand);
	}
	
	@Override public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		// Read once before the switch; if no tile is at pos this is null, and the cast passes null
		// on to the GUI constructor.
		TileEntity tile = world.func_175625_s(pos);
		
		try
		{
			switch (id)
			{
				// Workbench screen takes the world and position rather than a tile entity.
				case 0 : return new GuiCloudWorkbench(player.field_71071_by, world, pos);
				case 1 : return new GuiCloudFurnace(player.field_71071_by, (TileEntityCloudFurnace) tile);
				case 2 : return new GuiCraftBench(player.field_71071_by, (TileEntityCraftBench) tile);
				case 3 : return new GuiCraftFurnace(player.field_71071_by, (TileEntityCraftFurnace) tile);
				case 4 : return new GuiStormForge(player.field_71071_by, (TileEntitySFController) tile);
				case 5 : return new GuiStormScroll();
				case 6 : return new GuiEnderTable(player.field_71071_by, (TileEntityEnderTable) tile);
				case 7 : return new GuiColorizer(player);
			}
		}
		catch(ClassCastException | NullPointerException error)
		{
			// Logging instead of rethrowing means a mismatched block and id just opens no screen.
			Values.logTerraqueous.error(error);
		}
		
		return null;
	}
}
