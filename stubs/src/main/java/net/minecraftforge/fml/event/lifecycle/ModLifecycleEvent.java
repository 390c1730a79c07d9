// Stand-in for Forge 1.20.1's ModLifecycleEvent (net.minecraftforge.fml.event.lifecycle): a loading stage posted on each mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ModLifecycleEvent extends Event implements IModBusEvent {
}
