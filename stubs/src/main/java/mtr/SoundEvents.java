// Stand-in for MTR's SoundEvents (mtr): the ticket gate sounds, under the mtr namespace.
package mtr;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public interface SoundEvents {

	SoundEvent TICKET_BARRIER = create("ticket_barrier");
	SoundEvent TICKET_BARRIER_CONCESSIONARY = create("ticket_barrier_concessionary");
	SoundEvent TICKET_PROCESSOR_ENTRY = create("ticket_processor_entry");
	SoundEvent TICKET_PROCESSOR_ENTRY_CONCESSIONARY = create("ticket_processor_entry_concessionary");
	SoundEvent TICKET_PROCESSOR_EXIT = create("ticket_processor_exit");
	SoundEvent TICKET_PROCESSOR_EXIT_CONCESSIONARY = create("ticket_processor_exit_concessionary");
	SoundEvent TICKET_PROCESSOR_FAIL = create("ticket_processor_fail");

	private static SoundEvent create(String path) {
		return SoundEvent.m_262824_(new ResourceLocation("mtr", path));
	}
}
