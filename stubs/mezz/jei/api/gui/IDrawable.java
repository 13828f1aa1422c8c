// Stand-in for JEI's API: a piece of texture; drawing does nothing here.
package mezz.jei.api.gui;

public interface IDrawable
{
	int getWidth();

	int getHeight();
}
