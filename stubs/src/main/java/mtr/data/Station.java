// Stand-in for MTR's Station (mtr.data): a named station whose area is the rectangle between two corners (x, z), both included.
package mtr.data;

public class Station {

	public final long id;
	public String name;
	public Corner corner1;
	public Corner corner2;

	public Station(long id, String name, int color, int x1, int z1, int x2, int z2) {
		this.id = id;
		this.name = name;
		setCorners(x1, z1, x2, z2);
	}

	public void setCorners(int x1, int z1, int x2, int z2) {
		corner1 = new Corner(x1, z1);
		corner2 = new Corner(x2, z2);
	}

	public boolean inArea(int x, int z) {
		return corner1 != null && corner2 != null
				&& x >= Math.min(corner1.x(), corner2.x()) && x <= Math.max(corner1.x(), corner2.x())
				&& z >= Math.min(corner1.z(), corner2.z()) && z <= Math.max(corner1.z(), corner2.z());
	}

	public record Corner(int x, int z) {
	}
}
