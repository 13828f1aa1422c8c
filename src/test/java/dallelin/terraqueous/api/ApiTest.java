/*
 * Checks the shared API registries: ender table recipes, storm forge repair handlers, plant chance
 * controllers, cloud blocks and cloud walking. Each test registers its own items, blocks, handlers
 * or players and then checks what the lookups return. The registries are static and shared. Only
 * the recipe test removes what it added, so every test uses its own "test:..." names. The first
 * plant assertion expects no controller to be registered yet. Items and blocks go into the game
 * registries before or after the API sees their names, and the cloud block test depends on that
 * order.
 */
package dallelin.terraqueous.api;

import static org.junit.Assert.*;

import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.IEnderTableRecipe;
import dallelin.terraqueous.api.machines.IEnderTableRecipe.EnumOption;
import dallelin.terraqueous.api.machines.IStormForgeRepairHandler;
import dallelin.terraqueous.api.machines.SimpleEnderTableRecipe;
import dallelin.terraqueous.api.machines.StormForgeRegistry;
import dallelin.terraqueous.api.plant.IPlantControl;
import dallelin.terraqueous.api.plant.PlantAPI;

public class ApiTest
{
	/**
	 * Gives the new item the given registry name and enters it in the item registry under that
	 * name, so API calls that take a name string, such as addCloudWalkItem, have a registered item
	 * to refer to.
	 */
	private static Item item(String name)
	{
		Item item = new Item().setRegistryName(name);
		Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
		return item;
	}

	private static EntityPlayer player()
	{
		// EntityPlayer is abstract, so an empty anonymous subclass is made. The random UUID gives
		// each call its own profile, which keeps cloud walk grants from one player apart from
		// another's.
		return new EntityPlayer(new World(false), new GameProfile(UUID.randomUUID(), "tester")) {};
	}

	@Test
	public void enderTableRecipeIsMatchedOnlyForItsOptionAndCanBeRemoved()
	{
		Item book = item("test:book"), gem = item("test:gem"), result = item("test:result");
		// The checks below show that 3 is the material count the recipe needs (2 gems fail) and
		// that 2.0F is the lowest power it accepts (1.9F fails). They also show it matches under
		// option SECOND and not under FIRST.
		IEnderTableRecipe recipe = new SimpleEnderTableRecipe(new ItemStack(result), new ItemStack(book), new ItemStack(gem), 3, 5, 2.0F, "tip", false);
		EnderTableRecipeHandler.INSTANCE.addEnderTableRecipe(recipe);
		ItemStack enchant = new ItemStack(book), material = new ItemStack(gem, 3);

		assertSame(recipe, EnderTableRecipeHandler.INSTANCE.getRecipe(enchant, material, 2.0F, EnumOption.SECOND, null));
		assertNull(EnderTableRecipeHandler.INSTANCE.getRecipe(enchant, material, 2.0F, EnumOption.FIRST, null));
		assertNull("too little power", EnderTableRecipeHandler.INSTANCE.getRecipe(enchant, material, 1.9F, EnumOption.SECOND, null));
		assertNull("too few materials", EnderTableRecipeHandler.INSTANCE.getRecipe(enchant, new ItemStack(gem, 2), 2.0F, EnumOption.SECOND, null));
		assertTrue(EnderTableRecipeHandler.INSTANCE.hasAnyEnchantResult(enchant, material, 2.0F, null));
		assertSame(result, EnderTableRecipeHandler.INSTANCE.getEnchantResult(recipe, enchant, material, EnumOption.SECOND).func_77973_b());

		// Removal matters because INSTANCE is shared with every other test. Afterwards getRecipes
		// on the same inputs and power finds nothing.
		EnderTableRecipeHandler.INSTANCE.removeEnderTableRecipe(recipe);
		assertTrue(EnderTableRecipeHandler.INSTANCE.getRecipes(enchant, material, 2.0F, null).isEmpty());
	}

	/**
	 * The expected class takes any RuntimeException subclass, so any unchecked exception the
	 * constructor throws for the empty enchant stack passes.
	 */
	@Test(expected = RuntimeException.class)
	public void enderTableRecipeWithAnEmptyEnchantInputIsRefused()
	{
		new SimpleEnderTableRecipe(new ItemStack(item("test:out")), ItemStack.field_190927_a, null, 1, 1, 0F, "", false);
	}

	@Test
	public void stormForgeRepairHandlerIsFoundForItsStack()
	{
		Item sword = item("test:sword");
		// The handler only claims stacks of the test sword. repair sets the damage to 0 and always
		// reports success, and isRepaired checks that the damage is 0.
		IStormForgeRepairHandler handler = new IStormForgeRepairHandler()
		{
			@Override public boolean handleStack(ItemStack stack) { return stack.func_77973_b() == sword; }
			@Override public boolean repair(ItemStack stack, boolean force) { stack.func_77964_b(0); return true; }
			@Override public boolean isRepaired(ItemStack stack) { return stack.func_77952_i() == 0; }
		};
		StormForgeRegistry.register(handler);
		// The second register of the same instance must not add a duplicate. The count below
		// compares by identity, so exactly one entry is expected.
		StormForgeRegistry.register(handler);

		assertEquals(1, StormForgeRegistry.getRepairHandlers().stream().filter(h -> h == handler).count());
		assertTrue(StormForgeRegistry.getRepairHandlers().stream().anyMatch(h -> h.handleStack(new ItemStack(sword))));
	}

	@Test
	public void plantControllersMultiplyTheChance()
	{
		// No controller is registered yet, so the base chance of 10 comes back unchanged.
		// Controllers are never unregistered, so this depends on no earlier registration.
		assertEquals(10, PlantAPI.getTreeEventChance(PlantAPI.TreeEvent.FruitGrow, PlantAPI.TreeType.CHERRY, null, BlockPos.field_177992_a, 10));
		PlantAPI.registerPlantController(new IPlantControl()
		{
			@Override public double getChanceMultiplier(PlantAPI.TreeEvent event, PlantAPI.TreeType type, IBlockAccess world, BlockPos pos) { return type == PlantAPI.TreeType.CHERRY ? 0.75 : 1.0; }
			@Override public double getChanceMultiplier(PlantAPI.PlantEvent event, PlantAPI.PlantType type, IBlockAccess world, BlockPos pos) { return 1.0; }
			@Override public double getValueMultiplier(PlantAPI.PlacementValue placement, IBlockAccess world, BlockPos pos) { return 2.0; }
		});
		// For CHERRY, 10 × 0.75 = 7.5 comes back as 8, so the scaled chance is rounded and not
		// truncated.
		assertEquals(8, PlantAPI.getTreeEventChance(PlantAPI.TreeEvent.FruitGrow, PlantAPI.TreeType.CHERRY, null, BlockPos.field_177992_a, 10));
		// PLUM gets a multiplier of 1.0, so the base of 10 stays as it is.
		assertEquals(10, PlantAPI.getTreeEventChance(PlantAPI.TreeEvent.FruitGrow, PlantAPI.TreeType.PLUM, null, BlockPos.field_177992_a, 10));
		// The controller's value multiplier of 2.0 turns the base radius of 4 into 8.
		assertEquals(8, PlantAPI.getPlacementValue(PlantAPI.PlacementValue.FlowerSpreadRadius, null, BlockPos.field_177992_a, 4));
		assertEquals(PlantAPI.PlantType.GRAPEVINE, PlantAPI.PlantType.byID(4));
	}

	/**
	 * Four constants give metadata 0 to 3. The serialized name is the lower-case constant name,
	 * for example "a".
	 */
	public enum Shade implements net.minecraft.util.IStringSerializable
	{
		A, B, C, D;
		@Override public String func_176610_l() { return name().toLowerCase(); }
	}

	@Test
	public void addedCloudBlockCountsOnlyForItsMetadataRange()
	{
		PropertyEnum<Shade> shade = PropertyEnum.func_177709_a("shade", Shade.class);
		// Metadata is the ordinal of the shade value in both directions. A metadata above 3 would
		// index past Shade.values() and throw.
		Block block = new Block(Material.field_151576_e)
		{
			@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, shade); }
			@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(shade, Shade.values()[meta]); }
			@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(shade).ordinal(); }
		}.setRegistryName("test:mist");
		Block.field_149771_c.func_82595_a(block.getRegistryName(), block);

		// Covers metadata 1 to 2 with both ends included: 0 and 3 are not clouds, 1 is a cloud and
		// 2 is kickable.
		CloudAPI.addCloudBlock("test:mist", 1, 2, true);
		// "test:late" is added while no block has that name. The block is only registered
		// afterwards, and isCloud stays false for it, so a name is resolved when it is added and
		// an unknown one is dropped.
		CloudAPI.addCloudBlock("test:late", 0, 15, true);
		Block late = new Block(Material.field_151576_e).setRegistryName("test:late");
		Block.field_149771_c.func_82595_a(late.getRegistryName(), late);

		assertFalse(CloudAPI.isCloud(block.func_176203_a(0)));
		assertTrue(CloudAPI.isCloud(block.func_176203_a(1)));
		assertTrue(CloudAPI.getKickable(block.func_176203_a(2)));
		assertFalse(CloudAPI.isCloud(block.func_176203_a(3)));
		assertFalse("a name unknown when added adds nothing", CloudAPI.isCloud(late.func_176223_P()));
		assertEquals(CloudAPI.CloudType.STORM, CloudAPI.CloudType.byID(7));
	}

	@Test
	public void cloudWalkIsGrantedPerSourceAndByCarriedItems()
	{
		EntityPlayer player = player();
		// Grants are kept per source string. Revoking one source leaves the player able to walk on
		// clouds until every source is revoked.
		CloudAPI.grantCloudWalk(player, "Bauble:CloudTalisman");
		CloudAPI.grantCloudWalk(player, "Other");
		CloudAPI.revokeCloudWalk(player, "Bauble:CloudTalisman");
		assertTrue("the other grant stays", CloudAPI.canWalkOnClouds(player));
		CloudAPI.revokeCloudWalk(player, "Other");
		assertFalse(CloudAPI.canWalkOnClouds(player));

		Item feather = item("test:feather");
		// Only the feather with metadata 3 counts. Carrying the metadata 2 stack alone is not
		// enough.
		CloudAPI.addCloudWalkItem("test:feather", 3);
		player.field_71071_by.func_70441_a(new ItemStack(feather, 1, 2));
		assertFalse("other metadata does not count", CloudAPI.canWalkOnClouds(player));
		player.field_71071_by.func_70441_a(new ItemStack(feather, 1, 3));
		assertTrue(CloudAPI.canWalkOnClouds(player));
		// An item entity is not a player and is never given cloud walking.
		assertFalse(CloudAPI.canWalkOnClouds(new net.minecraft.entity.item.EntityItem(new World(false))));
	}
}
