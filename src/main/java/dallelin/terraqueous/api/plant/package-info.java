/**
 * Declares this package to Forge as an API, under the owner and provided names given.
 */
@API(apiVersion = "1.0", owner = "TerraqueousAPI", provides = "TerraqueousAPI|Plant")
package dallelin.terraqueous.api.plant;

import net.minecraftforge.fml.common.API;
