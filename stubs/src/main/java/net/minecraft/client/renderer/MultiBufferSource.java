// Stand-in for Minecraft 1.20.1's MultiBufferSource (net.minecraft.client.renderer); BufferSource records what is drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.Font;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	/** Keeps, per render type, the finished vertices; Font.drawInBatch adds its text here too. */
	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
		private final List<Font.DrawnText> texts = new ArrayList<>();

		public BufferSource() {
		}

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			return buffers.computeIfAbsent(type, t -> new BufferBuilder());
		}

		/** endBatch(): the records are kept for reading. */
		public void m_109911_() {
		}

		/** Plain helper: the vertices finished under one render type (empty when none). */
		public List<BufferBuilder.Vertex> vertices(RenderType type) {
			BufferBuilder builder = buffers.get(type);
			return builder == null ? List.of() : builder.vertices();
		}

		/** Plain helper: every vertex of every render type. */
		public List<BufferBuilder.Vertex> allVertices() {
			List<BufferBuilder.Vertex> all = new ArrayList<>();
			buffers.values().forEach(b -> all.addAll(b.vertices()));
			return all;
		}

		/** Plain helper: the text Font.drawInBatch drew into this source, in order. */
		public List<Font.DrawnText> texts() {
			return Collections.unmodifiableList(texts);
		}

		/** Plain helper used by Font. */
		public void addText(Font.DrawnText text) {
			texts.add(text);
		}
	}
}
