// Stand-in for OpenComputers' API: only the members this mod calls.
package li.cil.oc.api.machine;

public interface Arguments
{
	int count();

	String optString(int index, String def);
}
