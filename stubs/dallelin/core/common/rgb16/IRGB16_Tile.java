// Replaces part of the maker's core library: tile entities that hold a 4096-colour index.
package dallelin.core.common.rgb16;

import net.minecraft.entity.player.EntityPlayer;

public interface IRGB16_Tile
{
	/** The tile's colour (player may be null). */
	RGB16 getRGB16(EntityPlayer player);

	/** Takes the colour index (player may be null); true when the colour changed. */
	boolean setRGB16(short rgbIndex, EntityPlayer player);
}
