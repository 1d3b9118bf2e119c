// Stand-in for the 1.10 server's net.minecraft.server WorldBorder: a size and a centre.
package net.minecraft.server.v1_10_R1;

public class WorldBorder {
	double size = 60000000;
	double centerX;
	double centerZ;

	public void setSize(double size) {
		this.size = size;
	}

	public void setCenter(double x, double z) {
		centerX = x;
		centerZ = z;
	}
}
