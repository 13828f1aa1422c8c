/*
 * Builds every block, item and potion type of the mod, registers them with Forge's registries and
 * stores each in a static field of Values for the later steps and other classes. Blocks are
 * registered first, then the item blocks and items, then the potion types. doRegistration runs
 * afterwards, at init, to add tile entities, entities, sounds, ore names, named stacks and world
 * generation hooks. The tree blocks and their items exist only when Configuration.BLOCKS.addTrees
 * is true, which is why ore, stack and the water vapor stack check for null. The block and item
 * helpers set the registry name, the name string and the creative tab in one place.
 */
package dallelin.terraqueous;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistry;

import dallelin.core.common.RegistryHelper;
import dallelin.core.common.item.ItemBlockMulti;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.block.BlockBorder;
import dallelin.terraqueous.common.block.BlockCloudFancy;
import dallelin.terraqueous.common.block.BlockClouds;
import dallelin.terraqueous.common.block.BlockCrafting;
import dallelin.terraqueous.common.block.BlockDoodad;
import dallelin.terraqueous.common.block.BlockEarthOre;
import dallelin.terraqueous.common.block.BlockEnderTable;
import dallelin.terraqueous.common.block.BlockFlowerPot;
import dallelin.terraqueous.common.block.BlockFlowers;
import dallelin.terraqueous.common.block.BlockHay;
import dallelin.terraqueous.common.block.BlockPergola;
import dallelin.terraqueous.common.block.BlockPlanks;
import dallelin.terraqueous.common.block.BlockPlants;
import dallelin.terraqueous.common.block.BlockTallGrass;
import dallelin.terraqueous.common.block.BlockTreeFoliage;
import dallelin.terraqueous.common.block.BlockTreeFoliageCB;
import dallelin.terraqueous.common.block.BlockTreeSapling;
import dallelin.terraqueous.common.block.BlockTreeTrunk;
import dallelin.terraqueous.common.block.BlockTypeBase;
import dallelin.terraqueous.common.block.BlockTypeCloud;
import dallelin.terraqueous.common.block.BlockTypeEarth;
import dallelin.terraqueous.common.entity.EntityCloudPainting;
import dallelin.terraqueous.common.entity.EntityCoconut;
import dallelin.terraqueous.common.entity.EntityEarthPainting;
import dallelin.terraqueous.common.item.ItemBlockBorder;
import dallelin.terraqueous.common.item.ItemBlockCloudFancy;
import dallelin.terraqueous.common.item.ItemBlockClouds;
import dallelin.terraqueous.common.item.ItemBlockCrafting;
import dallelin.terraqueous.common.item.ItemBlockDoodad;
import dallelin.terraqueous.common.item.ItemBlockEarthOre;
import dallelin.terraqueous.common.item.ItemBlockEnderTable;
import dallelin.terraqueous.common.item.ItemBlockFlowerPot;
import dallelin.terraqueous.common.item.ItemBlockFlowers;
import dallelin.terraqueous.common.item.ItemBlockHay;
import dallelin.terraqueous.common.item.ItemBlockPergola;
import dallelin.terraqueous.common.item.ItemBlockTree;
import dallelin.terraqueous.common.item.ItemCloudStaff;
import dallelin.terraqueous.common.item.ItemColorizer;
import dallelin.terraqueous.common.item.ItemEquipable;
import dallelin.terraqueous.common.item.ItemEquipableBauble;
import dallelin.terraqueous.common.item.ItemHammer;
import dallelin.terraqueous.common.item.ItemMain;
import dallelin.terraqueous.common.item.ItemMultiFood;
import dallelin.terraqueous.common.item.ItemMultiTool;
import dallelin.terraqueous.common.item.ItemPitchfork;
import dallelin.terraqueous.common.item.ItemScythe;
import dallelin.terraqueous.common.misc.FoodData;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityDoodad;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaFrame;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaGate;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaWall;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;
import dallelin.terraqueous.common.tileentity.TileEntitySFStatic;
import dallelin.terraqueous.common.tileentity.TileEntityTypeFancyArch;
import dallelin.terraqueous.common.tileentity.TileEntityTypeFancyEdge;
import dallelin.terraqueous.common.worldgen.GenFlowers;
import dallelin.terraqueous.common.worldgen.GenTrees;
import dallelin.terraqueous.common.worldgen.VillageHandler_Vineyard;

/**
 * Creates and registers every block, item, potion type, tile entity, entity, sound, ore name and
 * named stack of the mod. Each object is registered under the name its @ObjectHolder in Values
 * gives, and its unlocalized name is the one the lang file uses.
 */
public class Registry
{
	/**
	 * The single shared instance; the class keeps no state of its own apart from the constant
	 * FRUIT.
	 */
	public static final Registry INSTANCE = new Registry();

	/** The diet groups other mods read, in their order; every food here counts as fruit, the first. */
	private static final boolean[] FRUIT = new boolean[] { true, false, false, false, false };

	public void registerBlocks(IForgeRegistry<Block> registry)
	{
		// Forge fills the object holders after each registry event. They are also set here, so
		// the items built in the next event (the pitchfork needs Values.blockHay) find their
		// blocks whatever the loader's order.
		Values.blockBorder = block(registry, new BlockBorder(), "border", "border");
		Values.blockCloudFancy = block(registry, new BlockCloudFancy(), "cloudfancy", "cloudfancy");
		Values.blockClouds = block(registry, new BlockClouds(), "clouds", "clouds");
		Values.blockCrafting = block(registry, new BlockCrafting(), "crafting", "crafting");
		Values.blockDoodad = block(registry, new BlockDoodad(), "doodads", "doodad");
		Values.blockEarthOre = block(registry, new BlockEarthOre(), "earth_ore", "earthore");
		Values.blockEnderTable = block(registry, new BlockEnderTable(), "ender_table", "endertable");
		// ItemBlockFlowers tells the two flower blocks apart by "single" or "cluster" in the name.
		Values.blockFlowerCluster = block(registry, new BlockFlowers(), "flowers_cluster", "flowercluster");
		Values.blockFlowerPot = block(registry, new BlockFlowerPot(), "flowerpot", "flowerpot");
		Values.blockFlowerSingle = block(registry, new BlockFlowers(), "flowers_single", "flowersingle");
		Values.blockHay = block(registry, new BlockHay(), "hay", "hay");
		Values.blockPergola = block(registry, new BlockPergola(), "pergola", "pergola");
		Values.blockPlants = block(registry, new BlockPlants(), "plants", "plants");
		Values.blockTallGrass = block(registry, new BlockTallGrass(), "tall_grass", "tallgrass");
		Values.blockPlanks = block(registry, new BlockPlanks(), "planks", "planks");
		Values.blockTypeCloud = block(registry, new BlockTypeCloud(), "type_cloud", "typecloud");
		Values.blockTypeEarth = block(registry, new BlockTypeEarth(), "type_earth", "typeearth");

		// When the setting is off these Values fields are not assigned here, and every later step
		// that touches them has to allow for that.
		if (Configuration.BLOCKS.addTrees)
		{
			// Each trunk block holds five trees, each foliage block two (trees from the id given).
			Values.blockSapling = block(registry, new BlockTreeSapling(), "sapling", "sapling");
			Values.blockTreeTrunk1 = block(registry, new BlockTreeTrunk(0), "trunk1", "trunk");
			// trunk2 starts at id 5, so with five trees per block it holds trees 5 to 9.
			Values.blockTreeTrunk2 = block(registry, new BlockTreeTrunk(5), "trunk2", "trunk");
			Values.blockTreeFoliage1 = block(registry, new BlockTreeFoliage(0), "foliage1", "foliage");
			Values.blockTreeFoliage2 = block(registry, new BlockTreeFoliage(2), "foliage2", "foliage");
			// foliage3 starts at id 4 and holds trees 4 and 5; the four numbered foliage blocks
			// together cover ids 0 to 7.
			Values.blockTreeFoliage3 = block(registry, new BlockTreeFoliage(4), "foliage3", "foliage");
			Values.blockTreeFoliage4 = block(registry, new BlockTreeFoliage(6), "foliage4", "foliage");
			Values.blockTreeFoliageCB = block(registry, new BlockTreeFoliageCB(), "foliage5", "foliage");
		}
	}

	public void registerItemBlocks(IForgeRegistry<Item> registry)
	{
		// This runs before any item is built, because the ItemBlockNamed items below take their
		// names from the entries addNames puts in Values.nameMapper.
		addNames();

		itemBlock(registry, new ItemBlockBorder(Values.blockBorder));
		itemBlock(registry, new ItemBlockCloudFancy(Values.blockCloudFancy));
		itemBlock(registry, new ItemBlockClouds(Values.blockClouds));
		itemBlock(registry, new ItemBlockCrafting(Values.blockCrafting));
		itemBlock(registry, new ItemBlockDoodad(Values.blockDoodad));
		itemBlock(registry, new ItemBlockEarthOre(Values.blockEarthOre));
		itemBlock(registry, new ItemBlockEnderTable(Values.blockEnderTable));
		itemBlock(registry, new ItemBlockFlowers(Values.blockFlowerCluster));
		itemBlock(registry, new ItemBlockFlowerPot(Values.blockFlowerPot));
		itemBlock(registry, new ItemBlockFlowers(Values.blockFlowerSingle));
		itemBlock(registry, new ItemBlockHay(Values.blockHay));
		itemBlock(registry, new ItemBlockPergola(Values.blockPergola));
		// The string is the name-map key that addNames used; it has to match exactly, or the item
		// finds no entries.
		itemBlock(registry, new ItemBlockNamed(Values.blockPlants, "BlockPlants"));
		itemBlock(registry, new ItemBlockNamed(Values.blockTallGrass, "BlockTallGrass"));
		itemBlock(registry, new ItemBlockNamed(Values.blockPlanks, "BlockPlanks"));
		itemBlock(registry, new ItemBlockNamed(Values.blockTypeCloud, "BlockTypeCloud"));
		itemBlock(registry, new ItemBlockNamed(Values.blockTypeEarth, "BlockTypeEarth"));

		// The same guard as in registerBlocks, so no item is built for a tree block that was never
		// created.
		if (Configuration.BLOCKS.addTrees)
		{
			itemBlock(registry, new ItemBlockTree(Values.blockSapling, "BlockSapling"));
			itemBlock(registry, new ItemBlockTree(Values.blockTreeTrunk1, "BlockTreeTrunk1"));
			itemBlock(registry, new ItemBlockTree(Values.blockTreeTrunk2, "BlockTreeTrunk2"));
			itemBlock(registry, new ItemBlockTree(Values.blockTreeFoliage1, "BlockTreeFoliage1"));
			itemBlock(registry, new ItemBlockTree(Values.blockTreeFoliage2, "BlockTreeFoliage2"));
			itemBlock(registry, new ItemBlockTree(Values.blockTreeFoliage3, "BlockTreeFoliage3"));
			itemBlock(registry, new ItemBlockTree(Values.blockTreeFoliage4, "BlockTreeFoliage4"));
			itemBlock(registry, new ItemBlockTree(Values.blockTreeFoliageCB, "BlockTreeFoliageCB"));
		}
	}

	public void registerItems(IForgeRegistry<Item> registry)
	{
		Values.itemCloudStaff = item(registry, new ItemCloudStaff(), "cloud_staff", "cloudstaff");
		// The talisman is worn around the neck: in the chest slot, or as an amulet with Baubles.
		Values.itemCloudTalisman = item(registry, new ItemEquipableBauble("CloudTalisman", EntityEquipmentSlot.CHEST), "cloud_talisman", "cloudtalisman");
		Values.itemColorizer = item(registry, new ItemColorizer(), "colorizer", "colorizer");
		Values.itemEnderMonocle = item(registry, new ItemEquipable("EnderMonocle", EntityEquipmentSlot.HEAD), "ender_monocle", "endermonocle");
		Values.itemHammer = item(registry, new ItemHammer(), "hammer", "hammer");
		// The two metadata items add their own suffix (".painting.brush", ".cherry") to the name.
		Values.itemMain = item(registry, new ItemMain(), "item_main", "");
		// foods() builds the list once; its order fixes each food's metadata, which registerStacks
		// later reads back through getFoodData.
		Values.itemMultiFood = item(registry, new ItemMultiFood(foods()), "multifood", "");
		Values.itemMultiTool = item(registry, new ItemMultiTool(), "multitool", "multitool");
		Values.itemPitchfork = item(registry, new ItemPitchfork(), "pitchfork", "pitchfork");
		Values.itemScythe = item(registry, new ItemScythe(), "scythe", "scythe");
	}

	/**
	 * Burnium dust brews firewater and endimium dust displacement (Recipes), so each potion does
	 * what its mineral does to whoever touches it.
	 */
	public void registerPotionTypes(IForgeRegistry<PotionType> registry)
	{
		Potion firewater = new PotionFirewater();
		Potion displacement = new PotionDisplacement();
		RegistryHelper.registerPotion(firewater, "terraqueous:firewater");
		// Both Potion objects go through RegistryHelper before the PotionTypes that wrap them are
		// registered below.
		RegistryHelper.registerPotion(displacement, "terraqueous:displacement");

		// Each PotionEffect is built from the potion alone, with no duration or amplifier given,
		// and each type's registry path equals its name string.
		registry.register(new PotionType("firewater", new PotionEffect(firewater)).setRegistryName(Terraqueous.MOD_ID, "firewater"));
		registry.register(new PotionType("displacement", new PotionEffect(displacement)).setRegistryName(Terraqueous.MOD_ID, "displacement"));
	}

	/**
	 * Called at init, once the object holders are filled.
	 */
	public void doRegistration()
	{
		// Ores and stacks read Values.itemMain and the other holders, which is why this whole
		// method waits until those are filled.
		registerTileEntities();
		registerEntities();
		registerSounds();
		registerOres();
		registerStacks();
		GenTrees.updateActive();
		VillagerRegistry.instance().registerVillageCreationHandler(new VillageHandler_Vineyard());
		new GenFlowers().registerForBonemeal();
	}

	private void registerTileEntities()
	{
		// Each name is prefixed with the mod id. Changing a name here stops tile entities already
		// saved under the old one from loading.
		tileEntity(BlockBorder.TileEntityBorder.class, "border");
		tileEntity(TileEntityDoodad.class, "doodad");
		tileEntity(TileEntityEnderTable.class, "ender_table");
		tileEntity(TileEntityFlowerPot.class, "flowerpot");
		tileEntity(TileEntityPergolaFrame.class, "pergola_frame");
		tileEntity(TileEntityPergolaWall.class, "pergola_wall");
		tileEntity(TileEntityPergolaGate.class, "pergola_gate");
		tileEntity(TileEntityTypeFancyArch.class, "fancy_arch");
		tileEntity(TileEntityTypeFancyEdge.class, "fancy_edge");
		// The machines of the crafting block.
		tileEntity(TileEntityCloudFurnace.class, "cloud_furnace");
		tileEntity(TileEntityCraftBench.class, "craft_bench");
		tileEntity(TileEntityCraftFurnace.class, "craft_furnace");
		tileEntity(TileEntitySFStatic.class, "storm_forge_part");
		tileEntity(TileEntitySFController.class, "storm_forge_controller");
	}

	private void registerEntities()
	{
		// Tracked as the game tracks a falling block and a painting.
		EntityRegistry.registerModEntity(new ResourceLocation(Terraqueous.MOD_ID, "coconut"), EntityCoconut.class, "terraqueous.coconut", 0, Terraqueous.INSTANCE, 160, 20, true);
		EntityRegistry.registerModEntity(new ResourceLocation(Terraqueous.MOD_ID, "cloudpainting"), EntityCloudPainting.class, "terraqueous.cloudpainting", 1, Terraqueous.INSTANCE, 160, Integer.MAX_VALUE, false);
		EntityRegistry.registerModEntity(new ResourceLocation(Terraqueous.MOD_ID, "earthpainting"), EntityEarthPainting.class, "terraqueous.earthpainting", 2, Terraqueous.INSTANCE, 160, Integer.MAX_VALUE, false);
	}

	private void registerSounds()
	{
		// Each sound is registered straight into ForgeRegistries.SOUND_EVENTS at init, and the
		// returned event is kept in Values for playback.
		Values.soundArc = sound("arc");
		Values.soundSpark = sound("spark");
		Values.soundHammer = sound("hammer");
	}

	/**
	 * The ore names the code looks up for the mod's own materials, on item_main.
	 */
	private void registerOres()
	{
		// ore() does nothing while itemMain is unset. The metadata values match those
		// registerStacks gives the same materials; 251 is both dustBurnium and burnium_dust.
		ore("gemBurnium", 50);
		ore("gemEndimium", 51);
		ore("dustEnder", 201);
		ore("dustTinyBurnium", 250);
		ore("dustBurnium", 251);
		ore("dustTinyEndimium", 252);
		ore("dustEndimium", 253);
	}

	/**
	 * Every name the code asks Values.stacks for. Metadata as in the name maps.
	 */
	private void registerStacks()
	{
		// stack() skips a null item, so a missing holder simply leaves its name out of
		// Values.stacks.
		stack("talisman_unbaked", Values.itemMain, 3);
		stack("talisman_baked", Values.itemMain, 4);
		stack("talisman_assembled", Values.itemMain, 5);
		stack("burnium_gem", Values.itemMain, 50);
		stack("endimium_gem", Values.itemMain, 51);
		stack("glass_shard", Values.itemMain, 108);
		stack("ender_book", Values.itemMain, 109);
		stack("ender_dust", Values.itemMain, 201);
		stack("iron_dust", Values.itemMain, 203);
		stack("gold_dust", Values.itemMain, 205);
		stack("diamond_dust", Values.itemMain, 209);
		stack("emerald_dust", Values.itemMain, 211);
		stack("burnium_dust", Values.itemMain, 251);
		stack("endimium_dust", Values.itemMain, 253);
		stack("robot_colorizer", Values.itemMain, 1002);

		// Each food is named in the stack map as in its FoodData ("coconut", "deathfruit"...).
		if (Values.itemMultiFood instanceof ItemMultiFood)
		{
			List<FoodData> foods = ((ItemMultiFood) Values.itemMultiFood).getFoodData();
			// Trace: foods() adds cherry first, so "cherry" is multifood meta 0 and "deathfruit"
			// is meta 13.
			for (int meta = 0; meta < foods.size(); meta++)
				stack(foods.get(meta).getName(), Values.itemMultiFood, meta);
		}

		stack("lightcloud_block", Values.blockClouds, 0);
		stack("densecloud_block", Values.blockClouds, 1);
		stack("stormcloud_block", Values.blockClouds, 2);
		// This call needs its own guard because vaporMeta dereferences Values.blockTypeCloud
		// before stack can check anything. The other block stacks rely on stack(Block) checking
		// for null.
		if (Values.blockTypeCloud != null) stack("water_vapor", Values.blockTypeCloud, vaporMeta());
		// The metadata comes from the enum's getValue, so these stacks follow any renumbering of
		// the enum.
		stack("glass_shards", Values.blockDoodad, BlockDoodad.EnumType.GLASSSHARDS.getValue());
		stack("cactus", Values.blockPlants, BlockPlants.EnumType.CACTUS_SMALL.getValue());

		// The tree fruits are the foods above; no sapling, trunk or foliage stack is asked for by name.
	}

	/**
	 * The foods of the multifood item, at metadata 0 to 13: first the fruits of the trees after
	 * the apple, in tree order (a sapling of metadata i bears the food of metadata i - 1), then
	 * those of the plants and vines.
	 */
	private List<FoodData> foods()
	{
		// A fresh list is built on each call, and each food's index becomes its metadata, so a
		// food inserted mid-list shifts the metadata of every food after it.
		List<FoodData> foods = new ArrayList<FoodData>();
		foods.add(new FoodData("cherry", 2, 0.2F, FRUIT));
		foods.add(new FoodData("orange", 4, 0.3F, FRUIT));
		foods.add(new FoodData("pear", 4, 0.3F, FRUIT));
		foods.add(new FoodData("peach", 4, 0.3F, FRUIT));
		foods.add(new FoodData("mango", 5, 0.4F, FRUIT));
		foods.add(new FoodData("lemon", 2, 0.1F, FRUIT));
		foods.add(new FoodData("plum", 3, 0.3F, FRUIT));
		foods.add(new FoodData("coconut", 5, 0.6F, FRUIT));
		foods.add(new FoodData("banana", 4, 0.5F, FRUIT));
		foods.add(new FoodData("pineapple", 6, 0.5F, FRUIT));
		foods.add(new FoodData("pricklypear", 3, 0.2F, FRUIT));
		foods.add(new FoodData("grapes", 2, 0.2F, FRUIT));
		foods.add(new FoodData("lifefruit", 8, 1.0F, FRUIT));
		foods.add(new FoodData("deathfruit", 8, 1.0F, FRUIT));
		return foods;
	}

	/**
	 * Names for the blocks whose item has no class of its own, as the lang file has them. The
	 * tall grass and the earth type block get no listed items.
	 */
	private void addNames()
	{
		// The array index becomes the metadata, so cactus_small is entered at meta 3; each pair
		// supplies the last two strings of its name-map entry.
		String[][] plants = { { "pineapple_small", "pineapple.plant" }, { "pineapple_large", "pineapple.large" }, { "pineapple_fruit", "pineapple.fruit" }, { "cactus_small", "cactus" }, { "cactus_large", "cactus.large" }, { "cactus_fruit", "cactus.fruit" } };
		for (int meta = 0; meta < plants.length; meta++)
			Values.nameMapper.add("BlockPlants", meta, "plants/", plants[meta][0], plants[meta][1]);

		// One entry per tree type, keyed by getID(), with func_176610_l() supplying both name
		// strings.
		for (PlantAPI.TreeType tree : PlantAPI.TreeType.values())
			Values.nameMapper.add("BlockPlanks", tree.getID(), "planks/", tree.func_176610_l(), tree.func_176610_l());

		// Water vapor is what the cloud staff places.
		Values.nameMapper.add("BlockTypeCloud", vaporMeta(), "clouds/", "vapor", "vapor");
	}

	/** The metadata of the water vapor the cloud staff places. */
	private int vaporMeta()
	{
		// The metadata is derived from the block's state with VARIANT set to COLORED rather than
		// written as a constant. It dereferences Values.blockTypeCloud, so that block must already
		// be set.
		return Values.blockTypeCloud.func_176201_c(Values.blockTypeCloud.func_176223_P().func_177226_a(BlockTypeCloud.VARIANT, BlockTypeBase.EnumType.COLORED));
	}

	private Block block(IForgeRegistry<Block> registry, Block block, String name, String unlocalizedName)
	{
		// Example: block(registry, new BlockDoodad(), "doodads", "doodad") gives registry name
		// terraqueous:doodads and the string "terraqueous.doodad"; the two names need not match.
		block.setRegistryName(Terraqueous.MOD_ID, name);
		block.func_149663_c(Terraqueous.MOD_ID + "." + unlocalizedName);
		block.func_149647_a(Values.tabTerraqueous);
		// The block is registered and then returned, so the caller can store the same instance in
		// its Values field.
		registry.register(block);
		return block;
	}

	private void itemBlock(IForgeRegistry<Item> registry, ItemBlock item)
	{
		// The item takes no name of its own; it reuses the registry name returned through
		// func_179223_d().
		item.setRegistryName(item.func_179223_d().getRegistryName());
		registry.register(item);
	}

	/**
	 * An empty unlocalizedName leaves the bare "terraqueous", for items whose name map adds the
	 * rest.
	 */
	private Item item(IForgeRegistry<Item> registry, Item item, String name, String unlocalizedName)
	{
		item.setRegistryName(Terraqueous.MOD_ID, name);
		// Example: "cloudstaff" gives "terraqueous.cloudstaff".
		item.func_77655_b(unlocalizedName.isEmpty() ? Terraqueous.MOD_ID : Terraqueous.MOD_ID + "." + unlocalizedName);
		item.func_77637_a(Values.tabTerraqueous);
		registry.register(item);
		return item;
	}

	private void tileEntity(Class<? extends TileEntity> clazz, String name)
	{
		GameRegistry.registerTileEntity(clazz, new ResourceLocation(Terraqueous.MOD_ID, name));
	}

	private SoundEvent sound(String name)
	{
		ResourceLocation location = new ResourceLocation(Terraqueous.MOD_ID, name);
		// The same location serves as both the sound event's name and its registry name.
		SoundEvent sound = new SoundEvent(location).setRegistryName(location);
		ForgeRegistries.SOUND_EVENTS.register(sound);
		return sound;
	}

	private void ore(String name, int meta)
	{
		// Skipped without error while itemMain is unset.
		if (Values.itemMain != null) OreDictionary.registerOre(name, new ItemStack(Values.itemMain, 1, meta));
	}

	private void stack(String name, Item item, int meta)
	{
		// The name is the key; if a name is entered twice, the later stack replaces the earlier
		// one.
		if (item != null) Values.stacks.put(name, new ItemStack(item, 1, meta));
	}

	private void stack(String name, Block block, int meta)
	{
		// The block is converted with Item.func_150898_a and then passed to the Item overload,
		// which checks that result for null as well.
		if (block != null) stack(name, Item.func_150898_a(block), meta);
	}

	/**
	 * The item of a block with no item class of its own: its names and creative listing are the
	 * entries Registry puts in the name map under its key (addNames).
	 */
	private static class ItemBlockNamed extends ItemBlockMulti
	{
		ItemBlockNamed(Block block, String nameId)
		{
			// nameId is the name-map key passed with Values.nameMapper to ItemBlockMulti.
			super(block, nameId, Values.nameMapper);
		}

		/**
		 * Left empty because addNames in Registry fills the entries for these keys, so the item
		 * adds none of its own.
		 */
		@Override
		protected void addToNameMap()
		{}
	}

	/**
	 * Sets whoever it reaches alight, as burnium does to what touches it; the fire-immune are
	 * spared.
	 */
	private static class PotionFirewater extends Potion
	{
		PotionFirewater()
		{
			// true marks this potion as a harmful effect, while displacement passes false; the
			// number is its colour.
			super(true, 0xE2581C);
			func_76390_b("potion.terraqueous.firewater");
		}

		@Override
		public boolean func_76403_b() { return true; }

		@Override
		public void func_76394_a(EntityLivingBase entity, int amplifier)
		{
			// The amount passed is 4 per level: amplifier 0 gives 4, and amplifier 2 gives 12.
			if (!entity.func_70045_F()) entity.func_70015_d(4 * (amplifier + 1));
		}
	}

	/**
	 * Throws whoever it reaches to a random standing spot nearby, as endimium blocks do.
	 */
	private static class PotionDisplacement extends Potion
	{
		PotionDisplacement()
		{
			super(false, 0x6A2C91);
			func_76390_b("potion.terraqueous.displacement");
		}

		@Override
		public boolean func_76403_b() { return true; }

		@Override
		public void func_76394_a(EntityLivingBase entity, int amplifier)
		{
			// This runs only when field_72995_K of the entity's field_70170_p is false. The reach
			// passed to teleportEntity is 16 per level, so amplifier 0 gives 16 and amplifier 1
			// gives 32.
			if (!entity.field_70170_p.field_72995_K) BlockEarthOre.teleportEntity(entity.field_70170_p, entity.func_180425_c(), entity, 16 * (amplifier + 1));
		}
	}
}
