// Stand-in for FML's ClientRegistry: binds tile entity classes to their special renderers.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
	private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> renderers = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>>();

	public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> specialRenderer)
	{
		// Kept in this stub's own map; Forge puts it into
		// TileEntityRendererDispatcher.instance.renderers and sets the renderer's dispatcher.
		renderers.put(tileEntityClass, specialRenderer);
	}

	/** Stand-in bookkeeping: the renderer bound to the tile class, or null (TileEntityRendererDispatcher's lookup). */
	@SuppressWarnings("unchecked")
	public static <T extends TileEntity> TileEntitySpecialRenderer<T> getSpecialRenderer(Class<T> tileEntityClass)
	{
		return (TileEntitySpecialRenderer<T>) renderers.get(tileEntityClass);
	}
}
