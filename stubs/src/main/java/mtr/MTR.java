// Stand-in for MTR's start-up (mtr.MTR): registers what the addon takes from MTR: the mtr:brush item and MTR's ticket gate sounds.
package mtr;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public class MTR {

	public static final String MOD_ID = "mtr";
	public static final ResourceLocation BRUSH_ID = new ResourceLocation(MOD_ID, "brush");
	public static Item BRUSH;

	// The host calls this before loading the addon. A second call changes nothing.
	public static void init() {
		if (!BuiltInRegistries.f_257033_.m_7804_(BRUSH_ID)) {
			BRUSH = new Item(new Item.Properties().m_41487_(1));
			BuiltInRegistries.f_257033_.register(BRUSH_ID, BRUSH);
			for (SoundEvent soundEvent : new SoundEvent[]{SoundEvents.TICKET_BARRIER, SoundEvents.TICKET_BARRIER_CONCESSIONARY, SoundEvents.TICKET_PROCESSOR_ENTRY,
					SoundEvents.TICKET_PROCESSOR_ENTRY_CONCESSIONARY, SoundEvents.TICKET_PROCESSOR_EXIT, SoundEvents.TICKET_PROCESSOR_EXIT_CONCESSIONARY, SoundEvents.TICKET_PROCESSOR_FAIL}) {
				BuiltInRegistries.f_256894_.register(soundEvent.m_11660_(), soundEvent);
			}
		}
	}
}
