/*
 * Asks the client item renderer for the model of mode tool stacks and reads the model's resource
 * location. The multitool, scythe and cloud staff each show the model of their current or default
 * mode. Reading the model must not add a tag to a stack that has none. After a resource reload,
 * the same stack must resolve to a new model object for the same location.
 */
package dallelin.terraqueous.client.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

import org.junit.Before;
import org.junit.Test;

import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemMultiTool;
import dallelin.terraqueous.common.item.ItemScythe;

/**
 * The model the item renderer finds for a mode tool: the tool's built-in model hands each stack
 * the model of its mode, from the models of the last bake.
 */
public class ModelToolTest
{
	private Minecraft client;

	@Before
	public void start()
	{
		client = ClientFixture.start();
		ClientFixture.join();
	}

	private ModelResourceLocation shown(ItemStack stack)
	{
		// The renderer chooses the model for this stack in the client world, held by the client
		// player. The cast throws if the resolved model is not a ModelLoader.StandInBakedModel.
		IBakedModel model = client.func_175599_af().func_184393_a(stack, client.field_71441_e, client.field_71439_g);
		return (ModelResourceLocation) ((ModelLoader.StandInBakedModel) model).getLocation();
	}

	@Test
	public void aToolShowsTheModelOfItsCurrentMode()
	{
		ItemStack multitool = ItemMultiTool.newTool(ItemMultiTool.EnumType.SHOVEL);
		assertEquals(new ModelResourceLocation("terraqueous:tool_multitool_shovel", "inventory"), shown(multitool));

		((ItemMultiTool) Values.itemMultiTool).changeMode(null, multitool, false);
		assertEquals(new ModelResourceLocation("terraqueous:tool_multitool_hoe", "inventory"), shown(multitool));

		ItemStack sickle = ItemScythe.newScythe(true);
		((ItemScythe) Values.itemScythe).changeMode(null, sickle, true);
		assertEquals(new ModelResourceLocation("terraqueous:tool_scythe_small_1", "inventory"), shown(sickle));
	}

	@Test
	public void aToolWithoutTagShowsItsDefaultModeAndStaysWithoutTag()
	{
		ItemStack staff = new ItemStack(Values.itemCloudStaff);

		assertEquals(new ModelResourceLocation("terraqueous:tool_cloudstaff_light", "inventory"), shown(staff));
		// Reading the model leaves the stack with no tag, so a tagless stack is not changed just
		// by being drawn.
		assertNull(staff.func_77978_p());
	}

	/** Each resource reload bakes new models, and the tools must show those. */
	@Test
	public void aNewBakeGivesTheToolsTheNewModels()
	{
		ItemStack multitool = ItemMultiTool.newTool(ItemMultiTool.EnumType.WEAPON);
		// The model is resolved with a null world and a null entity, which is enough to reach the
		// same model location.
		IBakedModel before = client.func_175599_af().func_184393_a(multitool, null, null);

		// Reloads the client's resources, which bakes new models.
		client.func_110436_a();

		IBakedModel after = client.func_175599_af().func_184393_a(multitool, null, null);
		assertEquals(((ModelLoader.StandInBakedModel) before).getLocation(), ((ModelLoader.StandInBakedModel) after).getLocation());
		// The location is unchanged but the object is new, so the tool's model came from the new
		// bake and not from a cached one.
		assertNotSame(before, after);
	}
}
