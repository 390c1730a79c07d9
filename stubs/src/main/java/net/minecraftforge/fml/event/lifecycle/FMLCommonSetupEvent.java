// Stand-in for Forge 1.20.1's FMLCommonSetupEvent (net.minecraftforge.fml.event.lifecycle): the set-up stage both sides run.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
