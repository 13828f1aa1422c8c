// Stand-in for Minecraft's ParticleManager: particles draw nothing in the stand-in.
package net.minecraft.client.particle;

/**
 * Added particles are never ticked, unlike in Minecraft's manager.
 */
public class ParticleManager
{
	/** An added particle is dropped, since nothing is drawn. */
	public void func_78873_a(Particle effect) {}
}
