/**
 * Declares this package as the Machines API of TerraqueousAPI for Forge.
 */
@API(apiVersion = "1.0", owner = "TerraqueousAPI", provides = "TerraqueousAPI|Machines")
package dallelin.terraqueous.api.machines;

import net.minecraftforge.fml.common.API;
