// Stand-in for Minecraft 1.20.1's BufferBuilder (com.mojang.blaze3d.vertex): here it records each finished vertex.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
	/** A finished vertex: position after the pose, colour as ARGB, packed light. */
	public record Vertex(float x, float y, float z, int color, int light) {
	}

	private final List<Vertex> vertices = new ArrayList<>();
	private boolean started;
	private float x, y, z;
	private int color = -1, light;

	public BufferBuilder() {
	}

	@Override
	public VertexConsumer m_5483_(double x, double y, double z) {
		if (started) {
			throw new IllegalStateException("Not filled all elements of the vertex");
		}
		started = true;
		this.x = (float) x;
		this.y = (float) y;
		this.z = (float) z;
		return this;
	}

	@Override
	public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
		color = (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | (blue & 255);
		return this;
	}

	@Override
	public VertexConsumer m_7421_(float u, float v) {
		return this;
	}

	@Override
	public VertexConsumer m_7122_(int u, int v) {
		return this;
	}

	@Override
	public VertexConsumer m_7120_(int u, int v) {
		light = (u & 0xFFFF) | (v & 0xFFFF) << 16;
		return this;
	}

	@Override
	public VertexConsumer m_5601_(float x, float y, float z) {
		return this;
	}

	@Override
	public void m_5752_() {
		if (!started) {
			throw new IllegalStateException("endVertex without a vertex");
		}
		vertices.add(new Vertex(x, y, z, color, light));
		started = false;
		color = -1;
		light = 0;
	}

	/** Plain helper: the vertices finished so far, in order. */
	public List<Vertex> vertices() {
		return Collections.unmodifiableList(vertices);
	}
}
