// Stand-in for MTR's mappings.Text (mtr.mappings): components made the same way on every Minecraft version.
package mtr.mappings;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public interface Text {

	static MutableComponent literal(String text) {
		return Component.m_237113_(text);
	}
}
