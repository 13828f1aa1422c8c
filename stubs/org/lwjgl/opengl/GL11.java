// Stand-in for LWJGL's GL11: only the constants this mod names; nothing is drawn.
package org.lwjgl.opengl;

public class GL11
{
	public static final int GL_MODELVIEW = 5888;
	public static final int GL_PROJECTION = 5889;
}
