/*
 * Holds the mod's settings as a tree of static objects that Forge's annotation config maps to the
 * config file, with each nested Menu_ or SubMenu_ object becoming a category. The field
 * initialisers supply the defaults. EventHandler moves the values into the runtime code in two
 * steps. cleanup syncs the fields through ConfigManager. process hands the results to
 * PlantFunctions, to BlueFlowerHandler's effect list and to the flower pot overrides in Values,
 * then flags the dust list for a rebuild. When Forge reports a change to this mod's config,
 * onConfigChanged repeats the sync and then process, so process may run many times in one session.
 */
package dallelin.terraqueous;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import dallelin.terraqueous.common.misc.BlueFlowerHandler;
import dallelin.terraqueous.common.misc.PlantFunctions;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

/**
 * The mod's settings. Forge reads them from the config file before preInit; the field
 * initialisers are the defaults. Chances are 1-in-N per random tick, and 0 means never.
 */
@Config(modid = Terraqueous.MOD_ID)
public class Configuration
{
	/**
	 * Each public static field here is one top-level category, and the category takes the field's
	 * name in the file.
	 */
	@Config.Comment("Which blocks are added to the game.")
	public static Menu_Blocks BLOCKS = new Menu_Blocks();

	@Config.Comment("Recipes that can be switched off.")
	public static Menu_Crafting CRAFTING = new Menu_Crafting();

	@Config.Comment("What world generation places.")
	public static Menu_Generator GENERATOR = new Menu_Generator();

	/**
	 * Integrations are chosen while the game starts, so the whole category is marked as needing a
	 * restart; a change made while running takes effect only at the next launch.
	 */
	@Config.Comment("Which integrations with other mods load.")
	@Config.RequiresMcRestart
	public static Menu_Integration INTEGRATION = new Menu_Integration();

	@Config.Comment("Who may do what.")
	public static Menu_Permissions PERMISSIONS = new Menu_Permissions();

	@Config.Comment("How the blocks and machines behave.")
	public static Menu_Tweaks TWEAKS = new Menu_Tweaks();

	public static class Menu_Blocks
	{
		@Config.Comment("Adds the fruit trees: saplings, logs and leaves.")
		@Config.RequiresMcRestart
		public boolean addTrees = true;

		/**
		 * buildFlowerpotOverrides parses this list again on every process call. Trace:
		 * "minecraft:reeds=tall" gives the name minecraft:reeds, metadata -1 and the ordinal of
		 * RenderStyle.TALL.
		 */
		@Config.Comment({ "How a plant in a flower pot or planter is drawn, as <mod>:<item>[@<metadata>]=<style>.", "Without a metadata the entry covers every metadata of the item. Styles: cross, block, pane, tall, default, none." })
		public String[] listFlowerPotOverrides = new String[] { "minecraft:cactus=block", "minecraft:reeds=tall", "minecraft:double_plant=tall", "minecraft:vine=pane" };
	}

	public static class Menu_Crafting
	{
		public boolean enableWoolToString = true;
		public boolean enableCrafting_TinyDustToEnderDust = true;
		public boolean enableCrafting_TinyDustToIronDust = true;
		public boolean enableCrafting_TinyDustToGoldDust = true;
		public boolean enableCrafting_TinyDustToCoalDust = true;
		public boolean enableCrafting_TinyDustToDiamondDust = true;
		public boolean enableCrafting_TinyDustToEmeraldDust = true;
		public boolean enableCrafting_TinyDustToLapis = true;
		public boolean enableCrafting_TinyDustToRedstone = true;
		public boolean enableCrafting_LumpToSandstone = true;
		public boolean enableCrafting_LumpToGravel = true;
		public boolean enableCrafting_LumpToRedSandstone = true;
		public boolean enableSmashing_EnderPearlsToDust = true;
		public boolean enableSmashing_CoalToDust = true;
		public boolean enableSmashing_DiamondToDust = true;
	}

	public static class Menu_Generator
	{
		public boolean generateFlowers = true;
		public boolean generatePlant_CactusPear = true;
		public boolean generatePlant_Pineapple = true;

		public SubMenu_Doodads DOODADS = new SubMenu_Doodads();

		public static class SubMenu_Doodads
		{
			public boolean generateDoodad_Burnium = true;
			public boolean generateDoodad_Endimium = true;
			public boolean generateDoodad_Stick = true;
			public boolean generateDoodad_Stone = true;
			public boolean generateDoodad_Bone = true;
		}
	}

	public static class Menu_Integration
	{
		public boolean enableBuildCraft = true;
		public boolean enableForestry = true;
		public boolean enableIndustrialForegoing = true;
		public boolean enableOpenComputers = true;
		public boolean enableWAILA = true;
	}

	public static class Menu_Permissions
	{
		@Config.Comment("Who may build a Storm Forge: 0 nobody, 1 operators, 2 also players in creative mode, 3 everyone.")
		@Config.RangeInt(min = 0, max = 3)
		public int permissionStormForge = 3;
	}

	public static class Menu_Tweaks
	{
		/**
		 * STORMFORGE is the only tweak category flagged as needing a restart; the others carry no
		 * such flag.
		 */
		public SubMenu_Doodads DOODADS = new SubMenu_Doodads();
		public SubMenu_Plants PLANTS = new SubMenu_Plants();
		@Config.RequiresMcRestart
		public SubMenu_StormForge STORMFORGE = new SubMenu_StormForge();
		public SubMenu_Trees TREES = new SubMenu_Trees();

		@Config.Comment({ "What each doodad drops when broken.", "Negative attempts and counts mean a random number from 1 to one more than the value without its sign.", "Whitelist entries: <mod>:<item>[@<metadata>]#<count> or ore:<name>#<count>, where a count may be a range a-b (b excluded) and a name may hold *.", "Blacklist entries: <mod>:<item>[@<metadata>] or ore:<name>." })
		public static class SubMenu_Doodads
		{
			// Arguments are attempts, chance, count and then the whitelist entries. Because a
			// range end is excluded, "minecraft:stick#1-4" gives 1 to 3 sticks.
			public SubMenu_Doodad STICK = new SubMenu_Doodad(1, 1, 1, "minecraft:stick#1-4");
			public SubMenu_Doodad STONE = new SubMenu_Doodad(1, 1, 1, "minecraft:cobblestone#1-3", "minecraft:flint#1");
			public SubMenu_Doodad BONE = new SubMenu_Doodad(1, 1, 1, "minecraft:bone#1-3", "minecraft:dye@15#1-4");
			public SubMenu_Doodad SANDSTONE = new SubMenu_Doodad(1, 1, 1, "terraqueous:item_main@214#1-4");
			public SubMenu_Doodad REDSANDSTONE = new SubMenu_Doodad(1, 1, 1, "terraqueous:item_main@216#1-4");
			// A count of -1 follows the negative rule, giving 1 to 2 for each successful attempt.
			public SubMenu_Doodad ENDIMIUM = new SubMenu_Doodad(1, 1, -1, "ore:dustTinyEndimium#1-4", "ore:dustEndimium#1");
			public SubMenu_Doodad BURNIUM = new SubMenu_Doodad(1, 1, -1, "ore:dustTinyBurnium#1-4", "ore:dustBurnium#1");

			public static class SubMenu_Doodad
			{
				public int dropAttempts;
				@Config.Comment("1-in-N chance per attempt.")
				public int dropChance;
				public int dropCount;
				public String[] whitelist;
				/**
				 * Starts as an empty array rather than null, so nothing is excluded unless the
				 * file lists entries.
				 */
				public String[] blacklist = new String[0];

				public SubMenu_Doodad(int dropAttempts, int dropChance, int dropCount, String... whitelist)
				{
					this.dropAttempts = dropAttempts;
					this.dropChance = dropChance;
					this.dropCount = dropCount;
					// The varargs array is stored as passed, so the whitelist default is exactly
					// the entries given in the field initialiser.
					this.whitelist = whitelist;
				}
			}
		}

		public static class SubMenu_Plants
		{
			@Config.Comment("Flowers drop only when cut with shears (they always drop from a flower pot).")
			public boolean flowersRequireShears = false;

			@Config.Comment({ "The Trickster Bloom's effects: effect[<name>];time[<seconds>];level[<amplifier>], where a time or level may be a range a-b." })
			public String[] listTricksterBloomEffects = BlueFlowerHandler.DEFAULTS.clone();

			/**
			 * Each pair's second default is half the first: at 10 a tick succeeds one time in 10,
			 * and at 5 one time in 5, which is twice as often. A value of 0 means never.
			 */
			public int flower_Grow_normal = 10, flower_Grow_rain = 5;
			public int flower_Spread_normal = 20, flower_Spread_rain = 10;
			public int grass_Grow_normal = 20, grass_Grow_rain = 10;
			public int grass_Spread_normal = 40, grass_Spread_rain = 20;
			public int pineapple_PlantGrow_normal = 8, pineapple_PlantGrow_rain = 4;
			public int pineapple_FruitGrow_normal = 12, pineapple_FruitGrow_rain = 6;
			/**
			 * Here the day values are half the night values, so at the defaults day ticks succeed
			 * twice as often (1 in 8 against 1 in 16).
			 */
			public int cactus_PlantGrow_day = 8, cactus_PlantGrow_night = 16;
			public int cactus_FruitGrow_day = 12, cactus_FruitGrow_night = 24;
			public int grapevine_Spread_normal = 20, grapevine_Spread_rain = 10;
			public int grapevine_FruitGrow_normal = 10, grapevine_FruitGrow_rain = 5;
			public int lifevine_Spread_normal = 30, lifevine_Spread_rain = 15;
			public int lifevine_FruitGrow_normal = 20, lifevine_FruitGrow_rain = 10;
			public int deathvine_Spread_normal = 30, deathvine_Spread_rain = 15;
			public int deathvine_FruitGrow_normal = 20, deathvine_FruitGrow_rain = 10;
		}

		public static class SubMenu_StormForge
		{
			@Config.Comment("Power a Storm Forge makes per tick in clear weather; rain and storms add to it.")
			@Config.RangeInt(min = 0)
			public int sfPowerPerTickBase = 10;

			@Config.Comment("Ticks per durability point repaired; 0 turns repairing off.")
			@Config.RangeInt(min = 0)
			public int sfTicksPerRepairPoint = 20;

			@Config.Comment("Ticks to smelt one item.")
			@Config.RangeInt(min = 1)
			public int sfTicksToSmelt = 200;

			/**
			 * Each multiplier scales Storm Forge power into that system's units. With the base of
			 * 10 and EU at 1, a clear tick is worth 10 EU, while RF at 4 makes it 40 RF.
			 */
			@Config.Comment("Each power system's units per unit of Storm Forge power; 0 turns charging that system's items off.")
			@Config.RangeDouble(min = 0D)
			public double sfPowerMultiplierEU = 1D;
			@Config.RangeDouble(min = 0D)
			public double sfPowerMultiplierFU = 4D;
			@Config.RangeDouble(min = 0D)
			public double sfPowerMultiplierIF = 4D;
			@Config.RangeDouble(min = 0D)
			public double sfPowerMultiplierJ = 10D;
			@Config.RangeDouble(min = 0D)
			public double sfPowerMultiplierRF = 4D;
			@Config.RangeDouble(min = 0D)
			public double sfPowerMultiplierTesla = 4D;
		}

		public static class SubMenu_Trees
		{
			@Config.Comment("Ripe fruit never falls; it waits to be picked.")
			public boolean fruitStaysOnTrees = false;

			public SubMenu_SaplingGrow SAPLING_GROW = new SubMenu_SaplingGrow();
			public SubMenu_FlowerGrow FLOWER_GROW = new SubMenu_FlowerGrow();
			public SubMenu_FruitGrow FRUIT_GROW = new SubMenu_FruitGrow();
			public SubMenu_FruitFall FRUIT_FALL = new SubMenu_FruitFall();
			public SubMenu_SaplingDrop SAPLING_DROP = new SubMenu_SaplingDrop();

			@Config.Comment("A sapling grows into its tree.")
			public static class SubMenu_SaplingGrow
			{
				/**
				 * Coconut and banana default to 10 where the others use 7, so their saplings
				 * succeed 1 time in 10 instead of 1 in 7.
				 */
				public int apple = 7, cherry = 7, orange = 7, pear = 7, peach = 7, mango = 7, lemon = 7, plum = 7, coconut = 10, banana = 10;
			}

			@Config.Comment("Leaves flower. The coconut palm doesn't flower.")
			public static class SubMenu_FlowerGrow
			{
				public int apple = 20, cherry = 20, orange = 20, pear = 20, peach = 20, mango = 20, lemon = 20, plum = 20, banana = 20;
			}

			@Config.Comment("A flower ripens into fruit.")
			public static class SubMenu_FruitGrow
			{
				public int apple = 10, cherry = 10, orange = 10, pear = 10, peach = 10, mango = 10, lemon = 10, plum = 10, coconut = 10, banana = 10;
			}

			@Config.Comment("Ripe fruit falls. Bananas don't fall.")
			public static class SubMenu_FruitFall
			{
				public int apple = 40, cherry = 40, orange = 40, pear = 40, peach = 40, mango = 40, lemon = 40, plum = 40, coconut = 40;
			}

			@Config.Comment("Decaying leaves drop a sapling.")
			public static class SubMenu_SaplingDrop
			{
				public int apple = 20, cherry = 20, orange = 20, pear = 20, peach = 20, mango = 20, lemon = 20, plum = 20, coconut = 20, banana = 20;
			}
		}
	}

	/**
	 * The annotation registers this class on the Forge event bus, so onConfigChanged needs no
	 * manual subscription. cleanup and process are plain static methods that must be called
	 * directly.
	 */
	@Mod.EventBusSubscriber(modid = Terraqueous.MOD_ID)
	public static class EventHandler
	{
		/**
		 * Init has read the settings: they are brought back into their ranges and saved, as
		 * Forge syncs a mod's config.
		 */
		public static void cleanup()
		{
			ConfigManager.sync(Terraqueous.MOD_ID, Config.Type.INSTANCE);
		}

		/**
		 * Hands the settings to the code that works from them.
		 */
		public static void process()
		{
			PlantFunctions.load();
			BlueFlowerHandler.INSTANCE.buildList(TWEAKS.PLANTS.listTricksterBloomEffects);
			buildFlowerpotOverrides(BLOCKS.listFlowerPotOverrides);
			// Only a flag is set here; the dust list is rebuilt later by whatever code reads
			// rebuildDustList.
			Values.rebuildDustList = true;
		}

		@SubscribeEvent
		public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event)
		{
			// Config changes for every mod reach this handler; without this check, saving another
			// mod's settings would resync and reprocess this one.
			if (!event.getModID().equals(Terraqueous.MOD_ID)) return;

			// The sync comes first, so that process reads the values just changed rather than the
			// previous ones.
			ConfigManager.sync(Terraqueous.MOD_ID, Config.Type.INSTANCE);

			process();
		}

		/**
		 * Entries that don't parse are logged and skipped.
		 */
		private static void buildFlowerpotOverrides(String[] list)
		{
			// The map is cleared first, so a reload replaces the old overrides instead of adding
			// to them, and entries removed from the list stop applying.
			Values.flowerpotOverrides.clear();

			for (String entry : list)
			{
				try
				{
					// With no '=' the array has one element and split[1] throws, landing in the
					// catch. Any parts after a second '=' are ignored.
					String[] split = entry.split("=");
					String name = split[0].trim();
					int meta = -1;

					// Trace: "minecraft:double_plant@2=tall" gives meta 2 and the name
					// "minecraft:double_plant". Without '@' the meta stays -1, which covers every
					// metadata. A non-numeric meta throws NumberFormatException, which is caught
					// below.
					if (name.contains("@"))
					{
						meta = Integer.parseInt(name.substring(name.indexOf('@') + 1));
						name = name.substring(0, name.indexOf('@'));
					}

					// valueOf matches constant names exactly, so the text is upper-cased first
					// ("pane" becomes PANE); an unknown name throws IllegalArgumentException.
					TileEntityFlowerPot.RenderStyle style = TileEntityFlowerPot.RenderStyle.valueOf(split[1].trim().toUpperCase());
					// Passing the name through ResourceLocation normalises it, so a name without a
					// namespace gets minecraft's. The style is stored as its ordinal in a byte, so
					// reordering the RenderStyle constants changes what every stored value means.
					Values.flowerpotOverrides.put(new ResourceLocation(name).toString(), meta, (byte) style.ordinal());
				}
				catch (Exception ex)
				{
					// Catching Exception covers a missing '=', a bad number, an unknown style and
					// an invalid resource name alike; the loop goes on, so one bad entry never
					// stops the rest.
					Values.logTerraqueous.error("Skipping invalid listFlowerPotOverrides entry: " + entry);
				}
			}
		}
	}
}
