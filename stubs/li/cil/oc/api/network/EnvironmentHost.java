// Stand-in for OpenComputers' API: only the members this mod calls.
package li.cil.oc.api.network;

import net.minecraft.world.World;

public interface EnvironmentHost
{
	World world();

	double xPosition();

	double yPosition();

	double zPosition();
}
