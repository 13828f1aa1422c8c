// Stand-in for FML's VillagerRegistry: only the members this mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;

public class VillagerRegistry
{
	private static final VillagerRegistry INSTANCE = new VillagerRegistry();
	private final Map<Class<?>, IVillageCreationHandler> villageCreationHandlers = new LinkedHashMap<Class<?>, IVillageCreationHandler>();

	public static VillagerRegistry instance() { return INSTANCE; }

	public void registerVillageCreationHandler(IVillageCreationHandler handler) { villageCreationHandlers.put(handler.getComponentClass(), handler); }

	public Map<Class<?>, IVillageCreationHandler> getVillageCreationHandlers() { return villageCreationHandlers; }

	/** The villager professions of the game, by registry name. */
	private static final Map<ResourceLocation, VillagerProfession> PROFESSIONS = new LinkedHashMap<ResourceLocation, VillagerProfession>();

	static
	{
		// Only these six built-in professions exist and none can be added, so getProfession gives
		// null for any other name, unlike Forge's profession registry.
		for (String name : new String[] { "farmer", "librarian", "priest", "smith", "butcher", "nitwit" })
		{
			VillagerProfession profession = new VillagerProfession("minecraft:" + name);
			PROFESSIONS.put(profession.getRegistryName(), profession);
		}
	}

	public static VillagerProfession getProfession(ResourceLocation name) { return PROFESSIONS.get(name); }

	/** Gives the villager one of the professions, picked at random. */
	public static void setRandomProfession(net.minecraft.entity.passive.EntityVillager entity, Random rand)
	{
		List<VillagerProfession> list = new java.util.ArrayList<VillagerProfession>(PROFESSIONS.values());
		entity.setProfession(list.get(rand.nextInt(list.size())));
	}

	public static class VillagerProfession extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<VillagerProfession>
	{
		public VillagerProfession(String name) { setRegistryName(new ResourceLocation(name)); }
	}

	public static interface IVillageCreationHandler
	{
		StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int size);

		Class<?> getComponentClass();

		StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece, List<StructureComponent> pieces, Random random, int x, int y, int z, EnumFacing facing, int componentType);
	}
}
