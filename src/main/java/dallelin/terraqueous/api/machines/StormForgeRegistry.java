/*
 * Keeps three static handler sets, one per Storm Forge handler interface. The register overloads
 * pick the set by argument type, and the getters return unmodifiable views, so later registrations
 * still show through a view already handed out.
 */
package dallelin.terraqueous.api.machines;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Allows to register handlers for specialized items */
public class StormForgeRegistry
{
	private static HashSet<IStormForgeRechargeHandler> RECHARGE_HANDLERS = new HashSet<IStormForgeRechargeHandler>();
	private static HashSet<IStormForgeRepairHandler> REPAIR_HANDLERS = new HashSet<IStormForgeRepairHandler>();
	private static HashSet<IStormForgeStackHandler> STACK_HANDLERS = new HashSet<IStormForgeStackHandler>();

	/**
	 * Adding a handler that is already present by equals/hashCode leaves the set unchanged, and
	 * HashSet iteration does not follow registration order.
	 */
	public static void register(IStormForgeRechargeHandler handler){ RECHARGE_HANDLERS.add(handler); }
	public static void register(IStormForgeRepairHandler handler){ REPAIR_HANDLERS.add(handler); }
	public static void register(IStormForgeStackHandler handler){ STACK_HANDLERS.add(handler); }

	public static Set<IStormForgeRechargeHandler> getRechargeHandlers(){ return Collections.unmodifiableSet(RECHARGE_HANDLERS); }
	public static Set<IStormForgeRepairHandler> getRepairHandlers(){ return Collections.unmodifiableSet(REPAIR_HANDLERS); }
	public static Set<IStormForgeStackHandler> getStackHandlers(){ return Collections.unmodifiableSet(STACK_HANDLERS); }
}
