// Stand-in for Minecraft 1.20.1's Vec3 (net.minecraft.world.phys).
package net.minecraft.world.phys;

import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import org.joml.Vector3f;

public class Vec3 {
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0); // ZERO

	public final double f_82479_; // x
	public final double f_82480_; // y
	public final double f_82481_; // z

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public Vec3(Vector3f v) {
		this(v.x(), v.y(), v.z());
	}

	public static Vec3 m_82512_(Vec3i v) { // atCenterOf
		return new Vec3(v.m_123341_() + 0.5, v.m_123342_() + 0.5, v.m_123343_() + 0.5);
	}

	public static Vec3 m_82528_(Vec3i v) { // atLowerCornerOf
		return new Vec3(v.m_123341_(), v.m_123342_(), v.m_123343_());
	}

	public static Vec3 m_82539_(Vec3i v) { // atBottomCenterOf
		return new Vec3(v.m_123341_() + 0.5, v.m_123342_(), v.m_123343_() + 0.5);
	}

	public double m_7096_() { return f_82479_; } // x()
	public double m_7098_() { return f_82480_; } // y()
	public double m_7094_() { return f_82481_; } // z()

	public double m_82507_(Direction.Axis axis) { // get(Axis)
		return axis.m_6150_(f_82479_, f_82480_, f_82481_);
	}

	public Vec3 m_82546_(Vec3 v) { // subtract
		return m_82492_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public Vec3 m_82492_(double x, double y, double z) { // subtract(x, y, z)
		return m_82520_(-x, -y, -z);
	}

	public Vec3 m_82549_(Vec3 v) { // add
		return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public Vec3 m_82520_(double x, double y, double z) { // add(x, y, z)
		return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
	}

	public Vec3 m_82490_(double f) { // scale
		return m_82542_(f, f, f);
	}

	public Vec3 m_82559_(Vec3 v) { // multiply
		return m_82542_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public Vec3 m_82542_(double x, double y, double z) { // multiply(x, y, z)
		return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
	}

	public Vec3 m_82548_() { // reverse
		return m_82490_(-1.0);
	}

	public double m_82526_(Vec3 v) { // dot
		return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_;
	}

	public Vec3 m_82537_(Vec3 v) { // cross
		return new Vec3(f_82480_ * v.f_82481_ - f_82481_ * v.f_82480_,
				f_82481_ * v.f_82479_ - f_82479_ * v.f_82481_,
				f_82479_ * v.f_82480_ - f_82480_ * v.f_82479_);
	}

	public Vec3 m_82541_() { // normalize: ZERO when nearly zero long
		double d = Math.sqrt(m_82556_());
		return d < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / d, f_82480_ / d, f_82481_ / d);
	}

	public double m_82553_() { // length
		return Math.sqrt(m_82556_());
	}

	public double m_82556_() { // lengthSqr
		return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_;
	}

	public double m_165924_() { // horizontalDistance
		return Math.sqrt(f_82479_ * f_82479_ + f_82481_ * f_82481_);
	}

	public double m_82554_(Vec3 v) { // distanceTo
		return Math.sqrt(m_82557_(v));
	}

	public double m_82557_(Vec3 v) { // distanceToSqr
		double dx = v.f_82479_ - f_82479_, dy = v.f_82480_ - f_82480_, dz = v.f_82481_ - f_82481_;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_82531_(double x, double y, double z) { // distanceToSqr(x, y, z)
		return m_82557_(new Vec3(x, y, z));
	}

	public Vec3 m_165921_(Vec3 to, double delta) { // lerp
		return new Vec3(f_82479_ + (to.f_82479_ - f_82479_) * delta, f_82480_ + (to.f_82480_ - f_82480_) * delta, f_82481_ + (to.f_82481_ - f_82481_) * delta);
	}

	public Vec3 m_82496_(float angle) { // xRot
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
		return new Vec3(f_82479_, f_82480_ * c + f_82481_ * s, f_82481_ * c - f_82480_ * s);
	}

	public Vec3 m_82524_(float angle) { // yRot
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
		return new Vec3(f_82479_ * c + f_82481_ * s, f_82480_, f_82481_ * c - f_82479_ * s);
	}

	public Vec3 m_82535_(float angle) { // zRot
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
		return new Vec3(f_82479_ * c + f_82480_ * s, f_82480_ * c - f_82479_ * s, f_82481_);
	}

	public Vector3f m_252839_() { // toVector3f
		return new Vector3f((float) f_82479_, (float) f_82480_, (float) f_82481_);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vec3 v)) return false;
		return Double.compare(v.f_82479_, f_82479_) == 0 && Double.compare(v.f_82480_, f_82480_) == 0 && Double.compare(v.f_82481_, f_82481_) == 0;
	}

	@Override
	public int hashCode() {
		long j = Double.doubleToLongBits(f_82479_);
		int i = (int) (j ^ j >>> 32);
		j = Double.doubleToLongBits(f_82480_);
		i = 31 * i + (int) (j ^ j >>> 32);
		j = Double.doubleToLongBits(f_82481_);
		return 31 * i + (int) (j ^ j >>> 32);
	}

	@Override
	public String toString() {
		return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
	}
}
