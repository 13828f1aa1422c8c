// Stand-in for Forge's GuiScreenEvent: only the button-press events this mod posts.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event
{
	public GuiScreenEvent(GuiScreen gui) {}

	/** A button of the screen was pressed: Pre before the screen acts on it (cancel to stop it), Post after. */
	public static class ActionPerformedEvent extends GuiScreenEvent
	{
		private final GuiButton button;

		/**
		 * The gui and buttonList arguments are dropped; Forge's event keeps them for getGui and
		 * getButtonList.
		 */
		public ActionPerformedEvent(GuiScreen gui, GuiButton button, List<GuiButton> buttonList)
		{
			super(gui);
			this.button = button;
		}

		public GuiButton getButton() { return button; }

		@Cancelable
		public static class Pre extends ActionPerformedEvent
		{
			public Pre(GuiScreen gui, GuiButton button, List<GuiButton> buttonList) { super(gui, button, buttonList); }
		}

		public static class Post extends ActionPerformedEvent
		{
			public Post(GuiScreen gui, GuiButton button, List<GuiButton> buttonList) { super(gui, button, buttonList); }
		}
	}
}
