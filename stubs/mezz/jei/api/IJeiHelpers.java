// Stand-in for JEI's API: only the members this mod calls.
package mezz.jei.api;

public interface IJeiHelpers
{
	IGuiHelper getGuiHelper();
}
