/*
 * Shows the enchanting-style table screen: an animated 3D book, three option rows with level and
 * material costs, and tooltips that list what each row gives. func_73876_c moves the book one step
 * each time it runs, and func_146976_a blends between the previous and current values using
 * partialTicks, so the two always work together. A change to the stack in container slot 0 sets a
 * new page-flip target. A click on a row is sent on only after the container's func_75140_a
 * accepts it. Tooltip text is scrambled unless the player wears Values.itemEnderMonocle on the
 * head or the flag the code calls cheat is set.
 */
package dallelin.terraqueous.client.gui;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnchantmentNameParts;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

import dallelin.core.client.GuiFunctions;
import dallelin.core.client.Localization;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.render.RenderEnderTable;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;

public class GuiEnderTable extends GuiContainer
{
	public static final ResourceLocation texture = new ResourceLocation("terraqueous", "textures/gui/endertable.png");
	
	/**
	 * Used only to jitter the page-flip target.
	 */
	private Random random = new Random();
	private ContainerEnderTable container;
	public int ticks;
	/**
	 * pageFlip is the current flip position, flipT is the target it chases and flipA is the step
	 * added to pageFlip each update.
	 */
	public float pageFlip, pageFlipPrev, flipT, flipA;
	/**
	 * Book openness, from 0 (closed) to 1 (open); the Prev copies exist only for blending between
	 * frames.
	 */
	public float bookRotation, bookRotationPrev;
	/**
	 * Last stack seen in slot 0. It starts at ItemStack.field_190927_a, so the first different
	 * stack triggers a flip.
	 */
	ItemStack enchantStack;

	public GuiEnderTable(InventoryPlayer inventory, TileEntityEnderTable tile)
	{
		// The container is built from two values read from the tile, not from the tile itself.
		super(new ContainerEnderTable(inventory, tile.func_145831_w(), tile.func_174877_v()));
		// Keeps a typed reference so the cost, seed and enchantment arrays can be read without a
		// cast each frame.
		this.container = (ContainerEnderTable) this.field_147002_h;
		// This 182 by 171 size is what baseX and baseY centre on in the draw method.
		this.field_146999_f = 182;
		this.field_147000_g = 171;
		this.enchantStack = ItemStack.field_190927_a;
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		
		ItemStack stack = this.field_147002_h.func_75139_a(0).func_75211_c();
		
		// The loop adds a random step from -3 to 3 and repeats while the target is within 1 of
		// pageFlip. For example, with pageFlip 0 and flipT 0, a step of 0 or ±1 loops again, while
		// +2 ends it, so every change gives a visible flip.
		if (!ItemStack.func_77989_b(stack, this.enchantStack))
		{
			this.enchantStack = stack;
			
			do
			{
				this.flipT += (this.random.nextInt(4) - this.random.nextInt(4));
			}
			while (this.pageFlip <= this.flipT + 1 && this.pageFlip >= this.flipT - 1);
		}
		
		++this.ticks;
		this.pageFlipPrev = this.pageFlip;
		this.bookRotationPrev = this.bookRotation;
		boolean open = false;
		
		// The book opens while any of the three experience costs is nonzero.
		for (int index = 0; index < 3; ++index)
		{
			if (this.container.experienceCost[index] != 0) open = true;
		}
		
		if (open)
			this.bookRotation += 0.2F;
		else
			this.bookRotation -= 0.2F;
		
		// With 0.2 per update and the clamp, the book goes from fully shut to fully open in five
		// updates.
		this.bookRotation = MathHelper.func_76131_a(this.bookRotation, 0, 1);
		// Example: flipT 3 and pageFlip 0 give 1.2, which is clamped to 0.2. flipA eases from 0 to
		// 0.18 and pageFlip becomes 0.18, so the approach slows as the target nears.
		float flipSpeed = (this.flipT - this.pageFlip) * 0.4F;
		float maxFlipSpeed = 0.2F;
		flipSpeed = MathHelper.func_76131_a(flipSpeed, -maxFlipSpeed, maxFlipSpeed);
		this.flipA += (flipSpeed - this.flipA) * 0.9F;
		this.pageFlip += this.flipA;
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		
		for (int index = 0; index < 3; index++)
		{
			if (isMouseOverButton(index, mouseX, mouseY))
			{
				// The index goes to field_71442_b only when the container accepts the choice for
				// this player.
				if (this.container.func_75140_a(this.field_146297_k.field_71439_g, index))
					this.field_146297_k.field_71442_b.func_78756_a(this.container.field_75152_c, index);
			}
		}
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		int baseX = (this.field_146294_l - this.field_146999_f) / 2;
		int baseY = (this.field_146295_m - this.field_147000_g) / 2;
		GuiFunctions.enterDrawTextureStateWithBlend();
		GlStateManager.func_179140_f();
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		// The panel is drawn from two texture strips, 73 and 98 pixels tall, which add up to the
		// 171-pixel height.
		this.func_73729_b(baseX, baseY, 0, 85, 182, 73);
		this.func_73729_b(baseX, baseY + 73, 0, 158, 182, 98);
		GuiFunctions.exitDrawTextureStateWithBlend();
		GlStateManager.func_179094_E();
		GlStateManager.func_179128_n(GL11.GL_PROJECTION);
		GlStateManager.func_179094_E();
		GlStateManager.func_179096_D();
		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k);
		// The book is drawn into its own centred 320 by 240 area. This matches the 4:3 aspect
		// ratio (1.3333334) given to gluPerspective, and the later call with field_71443_c and
		// field_71440_d restores the full area.
		GlStateManager.func_179083_b((scaledresolution.func_78326_a() - 320) / 2 * scaledresolution.func_78325_e(), (scaledresolution.func_78328_b() - 240) / 2 * scaledresolution.func_78325_e(), 320 * scaledresolution.func_78325_e(), 240 * scaledresolution.func_78325_e());
		GlStateManager.func_179109_b(-0.34F, 0.23F, 0.0F);
		Project.gluPerspective(90.0F, 1.3333334F, 9.0F, 80.0F);
		float scale = 1.0F;
		GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
		GlStateManager.func_179096_D();
		RenderHelper.func_74519_b();
		GlStateManager.func_179109_b(-0.2F, 4.3F, -16.0F);
		GlStateManager.func_179152_a(scale, scale, scale);
		float bookScale = 5.0F;
		GlStateManager.func_179152_a(bookScale, bookScale, bookScale);
		GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(RenderEnderTable.textureBook);
		GlStateManager.func_179114_b(20.0F, 1.0F, 0.0F, 0.0F);
		// spread is the interpolated openness from 0 to 1. At 0 the book turns a further 90 degrees
		// and shifts slightly.
		float spread = this.bookRotationPrev + (this.bookRotation - this.bookRotationPrev) * partialTicks;
		GlStateManager.func_179109_b((1.0F - spread) * 0.2F, (1.0F - spread) * 0.1F, (1.0F - spread) * 0.25F);
		GlStateManager.func_179114_b(-(1.0F - spread) * 90.0F - 90.0F, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
		// The two pages use the same blended flip value, offset by 0.25 and 0.75, so they stay
		// half a cycle apart.
		float flipRight = this.pageFlipPrev + (this.pageFlip - this.pageFlipPrev) * partialTicks + 0.25F;
		float flipLeft = this.pageFlipPrev + (this.pageFlip - this.pageFlipPrev) * partialTicks + 0.75F;
		// The fractional part is stretched by 1.6, shifted by 0.3 and clamped to 0..1. For
		// example, at flip 0 the right page is 0.25×1.6−0.3 = 0.1 and the left is 0.75×1.6−0.3 =
		// 0.9.
		flipRight = (flipRight - MathHelper.func_76140_b(flipRight)) * 1.6F - 0.3F;
		flipLeft = (flipLeft - MathHelper.func_76140_b(flipLeft)) * 1.6F - 0.3F;
		flipRight = MathHelper.func_76131_a(flipRight, 0, 1);
		flipLeft = MathHelper.func_76131_a(flipLeft, 0, 1);
		GlStateManager.func_179091_B();
		RenderEnderTable.modelBook.func_78088_a(null, 0.0F, flipRight, flipLeft, spread, 0.0F, 0.0625F);
		GlStateManager.func_179101_C();
		RenderHelper.func_74518_a();
		GlStateManager.func_179128_n(GL11.GL_PROJECTION);
		GlStateManager.func_179083_b(0, 0, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		GlStateManager.func_179121_F();
		GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
		GlStateManager.func_179121_F();
		RenderHelper.func_74518_a();
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		// The name generator gets the container's xpSeed before the row labels are built from it.
		EnchantmentNameParts.func_178176_a().func_148335_a(this.container.xpSeed);
		
		for (int index = 0; index < 3; index++)
		{
			GuiFunctions.enterDrawTextureState();
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			// Rows are 19 pixels apart, starting 66 and 8 pixels into the panel.
			int bX = baseX + 66, bY = baseY + 8, level = this.container.experienceCost[index], materialCount = this.container.materialCost[index];
			this.field_73735_i = 0;
			this.field_146297_k.func_110434_K().func_110577_a(texture);
			
			// A zero cost means the slot has no offer, and it gets the plain disabled sprite.
			if (level == 0)
			{
				this.func_73729_b(bX, bY + (index * 19), 0, 19, 108, 19);
			}
			else
			{
				// The entries are the label, level and material-count colours, in that order.
				int[] color = {0x685E4A, 0x80FF20, 0x80FF20};
				boolean xp = this.field_146297_k.field_71439_g.field_71068_ca >= level;
				boolean mat = this.container.hasMaterialNeeded(index);
				
				// A row is usable when the player meets both the field_71068_ca level and the
				// material check, or when the cheat flag is set.
				if ((mat && xp) || this.field_146297_k.field_71439_g.field_71075_bZ.field_75098_d)
				{
					if (isMouseOverButton(index, mouseX, mouseY))
					{
						this.func_73729_b(bX, bY + (index * 19), 0, 38, 108, 19);
						color[0] = 0xFFFF80;
					}
					else
					{
						this.func_73729_b(bX, bY + (index * 19), 0, 0, 108, 19);
					}
					
					this.func_73729_b(bX + 90, bY + (index * 19), 0, 57, 16, 16);
				}
				else
				{
					this.func_73729_b(bX, bY + (index * 19), 0, 19, 108, 19);
					this.func_73729_b(bX + 90, bY + 1 + (index * 19), 16, 57, 16, 16);
					// Masking with 0xFEFEFE before the shift halves each channel without carrying
					// bits into the next one: 0x685E4A becomes 0x342F25.
					color[0] = (color[0] & 0xFEFEFE) >> 1;
					// In unusable rows, green or red shows which requirement is met and which is
					// missing.
					color[1] = xp ? 0x407F10 : 0x8C605D;
					color[2] = mat ? 0x407F10 : 0x8C605D;
				}
				
				renderMaterial(bX + 74, bY + 1 + (index * 19));
				FontRenderer fontrenderer = this.field_146297_k.field_71464_q;
				int width = 72 - fontrenderer.func_78256_a(level + materialCount + "") / 2;
				String s = EnchantmentNameParts.func_178176_a().func_148334_a(fontrenderer, width);
				fontrenderer.func_78279_b(s, bX + 2, bY + 2 + (index * 19), width, color[0]);
				fontrenderer = this.field_146297_k.field_71466_p;
				this.field_73735_i = 16;
				fontrenderer.func_175063_a(level + "", bX + 106 - fontrenderer.func_78256_a(level + ""), bY + 10 + (index * 19), color[1]);
				
				// The material count is right-aligned to end at bX + 90, and it is left out when
				// the cost is 0 or less.
				if (materialCount > 0)
					fontrenderer.func_175063_a(materialCount + "", bX + 90 - fontrenderer.func_78256_a(materialCount + ""), bY + 10 + (index * 19), color[2]);
			}
			
			GuiFunctions.exitDrawTextureState();
		}
	}

	/**
	 * Draws the row's material icon. This is slot 1 of the table inventory, but Values'
	 * "ender_dust" replaces it when any enchantIds entry is 0 or more. An empty stack draws
	 * nothing, and the icon is drawn from the value returned by func_77946_l, not from the
	 * inventory stack itself.
	 */
	private void renderMaterial(int x, int y)
	{
		ItemStack stack = this.container.tableInventory.func_70301_a(1);
		if (this.container.enchantIds[0] > -1 || this.container.enchantIds[1] > -1 || this.container.enchantIds[2] > -1) stack = Values.stacks.get("ender_dust");
		
		if (!stack.func_190926_b())
		{
			stack = stack.func_77946_l();
			stack.func_190920_e(1);
			GuiFunctions.enterRenderItemState();
			this.field_146296_j.func_175042_a(stack, x, y);
			GuiFunctions.exitRenderItemState();
		}
	}

	/**
	 * The hit box uses the drawn rows' 19-pixel spacing, offset by one pixel and slightly smaller
	 * than the 108 by 19 sprite.
	 */
	private boolean isMouseOverButton(int index, int mouseX, int mouseY)
	{
		return func_146978_c(66, 9 + (index * 19), 107, 17, mouseX, mouseY);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		boolean cheat = this.field_146297_k.field_71439_g.field_71075_bZ.field_75098_d;
		
		// Only the first hovered row with a cost of at least 1 gets a tooltip, because of the
		// break.
		for (int index = 0; index < 3; ++index)
		{
			int level = this.container.experienceCost[index];
			
			if (level >= 1)
			{
				int enchant = this.container.enchantIds[index];
				
				if (isMouseOverButton(index, mouseX, mouseY))
				{
					ArrayList<String> list = Lists.<String> newArrayList();
					
					// A non-negative enchantment id lists each entry from getEnchantments.
					// Otherwise the row's tooltips key is localized and shown.
					if (enchant >= 0)
					{
						List<EnchantmentData> enchantList = this.container.getEnchantments(index, level);
						
						for (EnchantmentData data : enchantList)
						{
							String s = I18n.func_135052_a(data.field_76302_b.func_77316_c(data.field_76303_c), new Object[0]);
							ItemStack headItem = this.field_146297_k.field_71439_g.func_184582_a(EntityEquipmentSlot.HEAD);
							if (!cheat && (headItem.func_190926_b() || headItem.func_77973_b() != Values.itemEnderMonocle)) s = TextFormatting.OBFUSCATED.toString() + s.replace(" ", "");
							list.add(TextFormatting.WHITE.toString() + TextFormatting.ITALIC.toString() + s);
						}
					}
					else
					{
						String s = Localization.get(this.container.tooltips[index]);
						ItemStack headItem = this.field_146297_k.field_71439_g.func_184582_a(EntityEquipmentSlot.HEAD);
						if (!cheat && (headItem.func_190926_b() || headItem.func_77973_b() != Values.itemEnderMonocle)) s = TextFormatting.OBFUSCATED.toString() + s.replace(" ", "");
						list.add(TextFormatting.WHITE.toString() + TextFormatting.ITALIC.toString() + s);
					}
					
					this.func_146283_a(list, mouseX, mouseY);
					break;
				}
			}
		}
		
		this.func_191948_b(mouseX, mouseY);
	}
}
