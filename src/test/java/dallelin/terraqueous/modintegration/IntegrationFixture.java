/*
 * Lists the mod ids that the integration tests count as loaded. The server-side tests start
 * through start(), and JeiPluginTest hands the same array to ClientFixture, so both sides see the
 * same mods.
 */
package dallelin.terraqueous.modintegration;

import dallelin.terraqueous.ModFixture;

/**
 * Starts the mod once with every integrated mod counted as loaded: the loader starts their
 * stand-ins and hands them the messages sent to them.
 */
public class IntegrationFixture
{
	public static final String[] MODS = { "jei", "crafttweaker", "opencomputers", "forestry", "industrialforegoing", "buildcraft|transport", "pixelpowers", "waila", "ic2", "tesla" };

	public static void start() { ModFixture.start(MODS); }
}
