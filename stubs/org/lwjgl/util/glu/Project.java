// Stand-in for LWJGL's GLU Project: setting a projection does nothing, since nothing is drawn.
package org.lwjgl.util.glu;

public class Project
{
	public static void gluPerspective(float fovy, float aspect, float zNear, float zFar) {}
}
