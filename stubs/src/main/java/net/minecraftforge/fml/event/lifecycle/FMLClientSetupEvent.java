// Stand-in for Forge 1.20.1's FMLClientSetupEvent (net.minecraftforge.fml.event.lifecycle): the client's set-up stage.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ModLifecycleEvent {
}
