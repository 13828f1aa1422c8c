// Stand-in for IC2's API: the manager of electric items, set by IC2 when it loads (null without it).
package ic2.api.item;

public final class ElectricItem
{
	public static IElectricItemManager manager;
}
