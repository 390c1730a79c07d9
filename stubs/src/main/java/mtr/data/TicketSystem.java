// Stand-in for MTR's TicketSystem (mtr.data): entering and leaving a station's paid area through ticket gates.
// Rules: a player is either outside (the start) or inside the paid area; the state is kept per player.
// Entry passes where the gate can let in and the player is outside; exit where the gate can let out and the player is inside.
// A passing player hears the entry or exit sound (its concessionary form for a player holding a concession, see setConcessionary);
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
	private static final Map<Player, Boolean> CONCESSIONARY = new WeakHashMap<>();

	public static EnumTicketBarrierOpen passThrough(Level world, BlockPos pos, Player player, boolean canEnter, boolean canExit,
			SoundEvent entrySound, SoundEvent entrySoundConcessionary, SoundEvent exitSound, SoundEvent exitSoundConcessionary, SoundEvent failSound, boolean showMessage) {
		final boolean entered = hasEntered(player);
		final boolean concessionary = isConcessionary(player);
		final EnumTicketBarrierOpen result;
		final SoundEvent sound;
		final String message;
		if (!entered && canEnter) {
			ENTERED.put(player, true);
			result = concessionary ? EnumTicketBarrierOpen.OPEN_CONCESSIONARY : EnumTicketBarrierOpen.OPEN;
			sound = concessionary ? entrySoundConcessionary : entrySound;
			message = "Entered the paid area";
		} else if (entered && canExit) {
			ENTERED.put(player, false);
			result = concessionary ? EnumTicketBarrierOpen.OPEN_CONCESSIONARY : EnumTicketBarrierOpen.OPEN;
			sound = concessionary ? exitSoundConcessionary : exitSound;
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

	// Plain helpers: whether the player is inside the paid area (and setting it), and the player's concession.
	public static boolean hasEntered(Player player) {
		return ENTERED.getOrDefault(player, false);
	}

	public static void setEntered(Player player, boolean entered) {
		ENTERED.put(player, entered);
	}

	public static boolean isConcessionary(Player player) {
		return CONCESSIONARY.getOrDefault(player, false);
	}

	public static void setConcessionary(Player player, boolean concessionary) {
		CONCESSIONARY.put(player, concessionary);
	}

	public enum EnumTicketBarrierOpen implements StringRepresentable {
		OPEN("open"), OPEN_CONCESSIONARY("open_concessionary"), CLOSED("closed");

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
