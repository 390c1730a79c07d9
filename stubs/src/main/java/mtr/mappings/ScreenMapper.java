// Stand-in for MTR's mappings.ScreenMapper (mtr.mappings): the base of the edit screens.
package mtr.mappings;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class ScreenMapper extends Screen {

	protected ScreenMapper(Component title) {
		super(title);
	}
}
