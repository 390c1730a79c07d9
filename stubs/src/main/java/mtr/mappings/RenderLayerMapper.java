// Stand-in for MTR's mappings.RenderLayerMapper (mtr.mappings): render types by texture, as in Minecraft's RenderType.
package mtr.mappings;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class RenderLayerMapper {

	// entityCutout(texture)
	public static RenderType m_110452_(ResourceLocation texture) {
		return RenderType.m_110452_(texture);
	}

	// text(texture)
	public static RenderType m_110497_(ResourceLocation texture) {
		return RenderType.m_110497_(texture);
	}
}
