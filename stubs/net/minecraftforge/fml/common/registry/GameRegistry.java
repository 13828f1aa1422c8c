// Stand-in for FML's GameRegistry: only the members this mod calls.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IFuelHandler;

public class GameRegistry
{
	public static void registerTileEntity(Class<? extends TileEntity> clazz, ResourceLocation key) { TileEntity.TileEntityRegistry.register(clazz, key.toString()); }

	public static void registerTileEntity(Class<? extends TileEntity> clazz, String key) { TileEntity.TileEntityRegistry.register(clazz, key); }

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ ElementType.TYPE, ElementType.FIELD })
	public @interface ObjectHolder
	{
		String value();
	}

	private static final java.util.List<IFuelHandler> fuelHandlers = new java.util.ArrayList<IFuelHandler>();

	public static void registerFuelHandler(IFuelHandler handler) { fuelHandlers.add(handler); }

	/** The highest burn time any registered fuel handler gives the stack, 0 when none burns it. */
	public static int getFuelValue(ItemStack stack)
	{
		int value = 0;
		for (IFuelHandler handler : fuelHandlers) value = Math.max(value, handler.getBurnTime(stack));
		return value;
	}
}
