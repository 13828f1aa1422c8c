// Stand-in for Minecraft's ScaledResolution: the window size in GUI pixels at the automatic GUI scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final int scaledWidth;
	private final int scaledHeight;
	private int scaleFactor = 1;

	/** The largest scale that leaves at least 320 x 240 GUI pixels. */
	public ScaledResolution(Minecraft mc)
	{
		while (mc.field_71443_c / (scaleFactor + 1) >= 320 && mc.field_71440_d / (scaleFactor + 1) >= 240) scaleFactor++;
		// Rounds down and ignores the GUI scale option, unlike Minecraft, which rounds the size
		// up.
		this.scaledWidth = mc.field_71443_c / scaleFactor;
		this.scaledHeight = mc.field_71440_d / scaleFactor;
	}

	public int func_78326_a() { return scaledWidth; }

	public int func_78328_b() { return scaledHeight; }

	public int func_78325_e() { return scaleFactor; }
}
