/*
 * Item form of a multi-variant border block whose metadata 0, and any metadata above 6, carry an
 * RGB16 color tag. getSubItems lists metadata 0 tagged with the dyeWhite color, then plain
 * metadata 1 to 4, and addToNameMap names those five values. getRGB16 and setRGB16 use the same
 * metadata test, so getColorFor tints only the stacks that test accepts, and only on layer 0.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.IColored;
import dallelin.core.common.item.ItemBlockMulti;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Values;

public class ItemBlockBorder extends ItemBlockMulti implements IRGB16_Item, IColored
{
	public ItemBlockBorder(Block block)
	{
		super(block, "BlockBorder", Values.nameMapper);
	}

	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		ItemStack stack = new ItemStack(this, 1, 0);
		RGB16StackHelper.setRGB16(stack, "dyeWhite");
		list.add(stack);
		for (byte b = 1; b < 5; ++b)
			list.add(new ItemStack(this, 1, b));
	}

	@Override
	public short getRGB16(ItemStack stack)
	{
		int metadata = stack.func_77952_i();
		
		// Colorable stacks without a tag fall back to the dyeWhite index. Metadata 1 to 6 have no
		// color and return -1.
		if (metadata == 0 || metadata > 6)
			return RGB16StackHelper.readColorTag(stack, RGB16Helper.getIndexFor("dyeWhite"));
		
		return (short) -1;
	}

	@Override
	public boolean setRGB16(ItemStack stack, short rgb16)
	{
		int metadata = stack.func_77952_i();
		// Metadata 1 to 6 refuse the write and return false without touching the stack.
		return (metadata == 0 || metadata > 6) ? RGB16StackHelper.writeColorTags(stack, rgb16) : false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int getColorFor(Data data, int colorIndex)
	{
		if (!data.stack.func_190926_b())
		{
			int metadata = data.stack.func_77952_i();
			
			if (colorIndex == 0 && (metadata == 0 || metadata > 6))
				return RGB16Helper.getColor(getRGB16(data.stack));
		}

		// White (0x00FFFFFF) leaves the texture untinted. It is returned for empty stacks, for
		// other layers and for uncolored metadata.
		return 0x00FFFFFF;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag advanced)
	{
		int metadata = stack.func_77952_i();
		
		// Only metadata 0 gets a color line; every other stack adds nothing to the tooltip.
		if (metadata == 0)
			tooltip.add(RGB16Helper.getTooltip(getRGB16(stack)));
	}

	@Override
	protected void addToNameMap()
	{
		add(0, "border/", "wave", "");
		add(1, "border/", "spike", "");
		add(2, "border/", "transmute", "");
		add(3, "border/", "necrotic", "");
		add(4, "border/", "speed", "");
	}
}
