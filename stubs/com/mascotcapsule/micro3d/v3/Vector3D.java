/*
 * Holds three integer coordinates, read directly or through the getters.
 */
package com.mascotcapsule.micro3d.v3;

/** Stand-in for micro3D v3's integer vector. */
public class Vector3D {

	public int x;

	public int y;

	public int z;

	public Vector3D(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

}
