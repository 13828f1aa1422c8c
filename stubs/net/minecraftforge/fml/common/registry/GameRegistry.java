// Stand-in for FML's GameRegistry: only the members this mod calls.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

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
}
