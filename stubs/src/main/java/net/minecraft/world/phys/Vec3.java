// Stand-in for Minecraft 1.20.1's Vec3 (net.minecraft.world.phys).
package net.minecraft.world.phys;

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

	public Vec3 m_82542_(double x, double y, double z) { // multiply(x, y, z)
		return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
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

	public double m_82556_() { // lengthSqr
		return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_;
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
