// Stand-in for Forge's event bus API: an event (carried by NeoForge's event bus, which does the same work).
package net.minecraftforge.eventbus.api;

public abstract class Event extends net.neoforged.bus.api.Event {}
