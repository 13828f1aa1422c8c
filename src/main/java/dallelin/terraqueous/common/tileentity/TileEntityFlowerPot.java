/*
 * Keeps a flower pot's colour, an optional block item shown as its plant and that plant's facing,
 * and saves them to and loads them from NBT. On the client it also picks how the plant is drawn.
 * It looks up the plant's registry name and damage in Values.flowerpotOverrides and caches the
 * result in renderStyle. processNBT clears that cache and setPlantStack rebuilds it, so a changed
 * plant never keeps the old style.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.terraqueous.Values;

public class TileEntityFlowerPot extends TileEntityBase implements IRGB16_Tile
{
	private RGB16 rgb16;
	private ItemStack plantStack = null;
	private EnumFacing plantFacing = EnumFacing.SOUTH;

	public void buildNBT(NBTTagCompound nbtTag)
	{
		// The colour index is always written, even when getRGB16 has just built the default
		// RGB16(10, 5, 4).
		nbtTag.func_74777_a("rgb16", getRGB16(null).getIndex());

		// The facing is saved only together with a plant, so an empty pot stores the colour alone.
		if (plantStack != null)
		{
			nbtTag.func_74782_a("pStack", plantStack.func_77955_b(new NBTTagCompound()));
			nbtTag.func_74778_a("pFacing", plantFacing.func_176610_l());
		}
	}

	public void processNBT(NBTTagCompound nbtTag)
	{
		loadRGB16(nbtTag.func_74765_d("rgb16"));
		// The cached style is worked out again for the plant read here.
		renderStyle = null;

		// Without "pStack" the pot is empty; the facing is kept.
		if (nbtTag.func_74764_b("pStack"))
		{
			plantStack = new ItemStack(nbtTag.func_74775_l("pStack"));
			plantFacing = EnumFacing.func_176739_a(nbtTag.func_74779_i("pFacing"));
		}
		else plantStack = null;
	}

	private boolean loadRGB16(short rgbIndex)
	{
		// Only indices 0 to 4095 reach setValues; anything else, such as -1 or 4096, leaves the
		// colour unchanged and returns false.
		return rgbIndex > -1 && rgbIndex < 4096 && getRGB16(null).setValues(rgbIndex);
	}

	@Override
	public RGB16 getRGB16(EntityPlayer player)
	{
		// Built lazily, so every caller, buildNBT included, sees a colour even before one was
		// loaded.
		if (rgb16 == null) rgb16 = new RGB16(10, 5, 4);
		return rgb16;
	}

	@Override
	public boolean setRGB16(short rgbIndex, EntityPlayer player)
	{
		boolean result = loadRGB16(rgbIndex);
		// Clients are synced only when the colour actually changed.
		if (result) Function.syncTile(this);
		return result;
	}

	public ItemStack getPlantStack() { return plantStack; }

	public boolean setPlantStack(ItemStack stack)
	{
		// Null empties the pot; any item that is not an ItemBlock is refused, leaving the current
		// plant as it was.
		if (stack == null || stack.func_77973_b() instanceof ItemBlock)
		{
			plantStack = stack;

			// Only the client works out the render style, because setRenderStyle is client-only.
			if (func_145831_w().field_72995_K) setRenderStyle();

			return true;
		}

		return false;
	}

	public EnumFacing getPlantFacing() { return plantFacing; }

	public void setPlantFacing(EnumFacing facing)
	{
		// A facing whose horizontal index is below zero falls back to SOUTH, so only horizontal
		// facings are stored.
		plantFacing = facing.func_176736_b() < 0 ? EnumFacing.SOUTH : facing;
	}

	private RenderStyle renderStyle = null;

	@SideOnly(Side.CLIENT)
	public RenderStyle getRenderStyle()
	{
		if (renderStyle == null) setRenderStyle();
		return renderStyle;
	}

	@SideOnly(Side.CLIENT)
	private void setRenderStyle()
	{
		if (plantStack == null) renderStyle = RenderStyle.NONE;
		else
		{
			ResourceLocation resourceName = plantStack.func_77973_b().getRegistryName();

			if (resourceName != null)
			{
				String name = resourceName.func_110624_b() + ":" + resourceName.func_110623_a();

				// The exact damage wins over the -1 wildcard: for damage 3 the pair (name, 3) is
				// tried first, then (name, -1), then DEFAULT.
				if (Values.flowerpotOverrides.contains(name, plantStack.func_77952_i())) renderStyle = RenderStyle.getStyle(Values.flowerpotOverrides.get(name, plantStack.func_77952_i()));
				else if (Values.flowerpotOverrides.contains(name, -1)) renderStyle = RenderStyle.getStyle(Values.flowerpotOverrides.get(name, -1));
				else renderStyle = RenderStyle.DEFAULT;
			}
			else renderStyle = RenderStyle.DEFAULT;
		}
	}

	public enum RenderStyle
	{
		CROSS,
		BLOCK,
		PANE,
		TALL,
		DEFAULT,
		NONE;

		static RenderStyle getStyle(byte meta)
		{
			// The byte is clamped to the constant range, so 9 gives NONE (index 5) and -2 gives
			// CROSS.
			return values() [ MathHelper.func_76125_a(meta, 0, values().length - 1) ];
		}
	}
}
