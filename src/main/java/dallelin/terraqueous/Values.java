/*
 * Process-wide static state shared by the rest of the mod. It holds block and item references that
 * Forge injects by registry name, sounds, the creative tab, the logger, name and stack mappers, a
 * custom sound type, damage sources and a flowerpot override table. Every field is public and
 * mutable, so any class can read or replace it. Several of these fields are null until something
 * later in the mod lifecycle assigns them.
 */
package dallelin.terraqueous;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Logger;

import dallelin.core.common.CustomStackMapper;
import dallelin.core.common.MyCreativeTab;
import dallelin.core.common.MyDamageSource;
import dallelin.core.common.item.NameMapper;

public class Values
{
	// Mod Version Data
	public static final String version = "1.4.12";
	/**
	 * Referenced by the Mod annotation as the address Forge checks for updates.
	 */
	public static final String updateURL = "https://updates.example/terraqueous/update.json";
	
	// OBJECT HOLDERS //
	@GameRegistry.ObjectHolder("terraqueous:border") public static Block blockBorder;
	/**
	 * Forge sets each ObjectHolder field after the matching registry entry exists. A field whose
	 * name has no registered entry stays null.
	 */
	@GameRegistry.ObjectHolder("terraqueous:cloudfancy") public static Block blockCloudFancy;
	@GameRegistry.ObjectHolder("terraqueous:clouds") public static Block blockClouds;
	@GameRegistry.ObjectHolder("terraqueous:crafting") public static Block blockCrafting;
	@GameRegistry.ObjectHolder("terraqueous:doodads") public static Block blockDoodad;
	@GameRegistry.ObjectHolder("terraqueous:earth_ore") public static Block blockEarthOre;
	@GameRegistry.ObjectHolder("terraqueous:ender_table") public static Block blockEnderTable;
	@GameRegistry.ObjectHolder("terraqueous:flowers_cluster") public static Block blockFlowerCluster;
	@GameRegistry.ObjectHolder("terraqueous:flowerpot") public static Block blockFlowerPot;
	@GameRegistry.ObjectHolder("terraqueous:flowers_single") public static Block blockFlowerSingle;
	@GameRegistry.ObjectHolder("terraqueous:hay") public static Block blockHay;
	@GameRegistry.ObjectHolder("terraqueous:pergola") public static Block blockPergola;
	@GameRegistry.ObjectHolder("terraqueous:plants") public static Block blockPlants;
	@GameRegistry.ObjectHolder("terraqueous:tall_grass") public static Block blockTallGrass;
	@GameRegistry.ObjectHolder("terraqueous:planks") public static Block blockPlanks;
	@GameRegistry.ObjectHolder("terraqueous:sapling") public static Block blockSapling;
	@GameRegistry.ObjectHolder("terraqueous:trunk1") public static Block blockTreeTrunk1;
	@GameRegistry.ObjectHolder("terraqueous:trunk2") public static Block blockTreeTrunk2;
	@GameRegistry.ObjectHolder("terraqueous:foliage1") public static Block blockTreeFoliage1;
	@GameRegistry.ObjectHolder("terraqueous:foliage2") public static Block blockTreeFoliage2;
	@GameRegistry.ObjectHolder("terraqueous:foliage3") public static Block blockTreeFoliage3;
	@GameRegistry.ObjectHolder("terraqueous:foliage4") public static Block blockTreeFoliage4;
	@GameRegistry.ObjectHolder("terraqueous:foliage5") public static Block blockTreeFoliageCB;
	@GameRegistry.ObjectHolder("terraqueous:type_cloud") public static Block blockTypeCloud;
	@GameRegistry.ObjectHolder("terraqueous:type_earth") public static Block blockTypeEarth;
	
	/**
	 * Item holders work the same way and are filled from the item registry.
	 */
	@GameRegistry.ObjectHolder("terraqueous:cloud_staff") public static Item itemCloudStaff;
	@GameRegistry.ObjectHolder("terraqueous:cloud_talisman") public static Item itemCloudTalisman;
	@GameRegistry.ObjectHolder("terraqueous:colorizer") public static Item itemColorizer;
	@GameRegistry.ObjectHolder("terraqueous:ender_monocle") public static Item itemEnderMonocle;
	@GameRegistry.ObjectHolder("terraqueous:hammer") public static Item itemHammer;
	@GameRegistry.ObjectHolder("terraqueous:item_main") public static Item itemMain;
	@GameRegistry.ObjectHolder("terraqueous:multifood") public static Item itemMultiFood;
	@GameRegistry.ObjectHolder("terraqueous:multitool") public static Item itemMultiTool;
	@GameRegistry.ObjectHolder("terraqueous:pitchfork") public static Item itemPitchfork;
	@GameRegistry.ObjectHolder("terraqueous:scythe") public static Item itemScythe;
	
	/**
	 * These have no holder annotation, so Forge does not inject them, and they stay null until
	 * code assigns them.
	 */
	public static SoundEvent soundArc, soundSpark, soundHammer;
	
	// CREATIVE TAB
	public static MyCreativeTab tabTerraqueous = new MyCreativeTab("Terraqueous", MyCreativeTab.MyTabType.SEARCH_L);
	
	// LOGGER //
	public static Logger logTerraqueous;
	
	// MISC ELEMENTS //
	public static NameMapper nameMapper = new NameMapper("terraqueous");
	/**
	 * Backs Terraqueous.getCustomItemStack, which looks up stacks by name.
	 */
	public static CustomStackMapper stacks = new CustomStackMapper();
	/**
	 * Volume 1.0 and pitch 2.0, then the break, step, place, hit and fall sounds, in the order the
	 * SoundType constructor takes them.
	 */
	public static SoundType soundTypePaper = new SoundType(1.0f, 2.0f, SoundEvents.field_187807_fF, SoundEvents.field_187815_fJ, SoundEvents.field_187813_fI, SoundEvents.field_187811_fH, SoundEvents.field_187809_fG);
	
	// DAMAGE TYPES
	public static MyDamageSource damageCoconut = new MyDamageSource("terraqueous.coconut");
	/**
	 * Each damage source is identified only by its translation key string.
	 */
	public static MyDamageSource damageMultiTool = new MyDamageSource("terraqueous.multitool");
	public static MyDamageSource damageScythe = new MyDamageSource("terraqueous.scythe");
	
	// Flowerpot Override Table
	public static Table<String, Integer, Byte> flowerpotOverrides = HashBasedTable.create();
	/**
	 * Both flags start false and are plain shared statics with no synchronisation.
	 */
	public static boolean rebuildDustList = false;
	public static boolean showRobotColorizerUpgrade = false;
	
}
