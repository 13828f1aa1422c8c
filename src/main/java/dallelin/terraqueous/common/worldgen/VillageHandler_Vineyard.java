/*
 * Adds a vineyard piece to generated villages through Forge's village creation handler. The
 * constructor registers Component_Vineyard under a string id for the structure system. Village
 * generation then asks this handler for the piece's weight and class and calls buildComponent,
 * which hands the actual layout to Component_Vineyard.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.List;
import java.util.Random;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class VillageHandler_Vineyard implements VillagerRegistry.IVillageCreationHandler
{
	public VillageHandler_Vineyard()
	{
		MapGenStructureIO.func_143031_a(Component_Vineyard.class, "terraqueous.vineyard");
	}

	@Override
	public StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int size)
	{
		// Weight 10, plus a per-village count limit drawn from the range given by size and size +
		// 1, so larger village sizes allow more vineyards.
		return new StructureVillagePieces.PieceWeight(Component_Vineyard.class, 10, MathHelper.func_76136_a(random, size, size + 1));
	}

	@Override
	public Class<?> getComponentClass()
	{
		return Component_Vineyard.class;
	}

	@Override
	public StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece, List<StructureComponent> pieces, Random random, int x, int y, int z, EnumFacing facing, int componentType)
	{
		// The villagePiece and random arguments are not passed on; only the start piece, the piece
		// list, the position, the facing and the type reach Component_Vineyard.
		return Component_Vineyard.buildComponent(startPiece, pieces, x, y, z, facing, componentType);
	}
}
