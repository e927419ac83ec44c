// Stand-in of NeoForge's RegisterSpawnPlacementsEvent (mod bus); the stand-in has no natural spawning to place.
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
}
