// Stand-in for MTR's TicketSystem (mtr.data): entering and leaving a station's paid area through ticket gates.
// Rules: a player is either outside (the start) or inside the paid area; the state is kept per player.
// Entry passes where the gate can let in and the player is outside; exit where the gate can let out and the player is inside.
// A passing player hears the entry or exit sound (no player here holds a concession, so the concessionary sounds stay unused);
// otherwise the gate stays closed and the fail sound plays. With showMessage the player is told the outcome on the action bar.
package mtr.data;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.Map;
import java.util.WeakHashMap;

public class TicketSystem {

	private static final Map<Player, Boolean> ENTERED = new WeakHashMap<>();

	public static EnumTicketBarrierOpen passThrough(Level world, BlockPos pos, Player player, boolean canEnter, boolean canExit,
			SoundEvent entrySound, SoundEvent entrySoundConcessionary, SoundEvent exitSound, SoundEvent exitSoundConcessionary, SoundEvent failSound, boolean showMessage) {
		final boolean entered = hasEntered(player);
		final EnumTicketBarrierOpen result;
		final SoundEvent sound;
		final String message;
		if (!entered && canEnter) {
			ENTERED.put(player, true);
			result = EnumTicketBarrierOpen.OPEN;
			sound = entrySound;
			message = "Entered the paid area";
		} else if (entered && canExit) {
			ENTERED.put(player, false);
			result = EnumTicketBarrierOpen.OPEN;
			sound = exitSound;
			message = "Left the paid area";
		} else {
			result = EnumTicketBarrierOpen.CLOSED;
			sound = failSound;
			message = entered ? "Already inside the paid area" : "Not inside the paid area";
		}
		if (sound != null) {
			world.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1, 1);
		}
		if (showMessage) {
			player.m_5661_(Component.m_237113_(message), true);
		}
		return result;
	}

	// Plain helper: whether the player is inside the paid area.
	public static boolean hasEntered(Player player) {
		return ENTERED.getOrDefault(player, false);
	}

	public enum EnumTicketBarrierOpen implements StringRepresentable {
		OPEN("open"), CLOSED("closed");

		private final String name;

		EnumTicketBarrierOpen(String name) {
			this.name = name;
		}

		public boolean isOpen() {
			return this != CLOSED;
		}

		@Override
		public String m_7912_() {
			return name;
		}
	}
}
