// Stand-in for Forge's ModelRegistryEvent: posted on the client when mods should set their item models and state mappers.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event
{
}
