// Stand-in for MTR's BlockTicketProcessor (mtr.block): here only its light states, which the addon's processor uses.
package mtr.block;

import net.minecraft.util.StringRepresentable;

public class BlockTicketProcessor {

	public enum EnumTicketProcessorLights implements StringRepresentable {
		NONE("none"), RED("red"), GREEN("green");

		private final String name;

		EnumTicketProcessorLights(String name) {
			this.name = name;
		}

		@Override
		public String m_7912_() {
			return name;
		}
	}
}
