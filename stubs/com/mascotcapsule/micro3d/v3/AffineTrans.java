package com.mascotcapsule.micro3d.v3;

/** Stand-in for micro3D v3's 3x4 transform; 4096 is 1. */
public class AffineTrans {

	final int[][] m = new int[3][4];

	public void set(int[][] rows) {
		for (int i = 0; i < 3; i++) {
			System.arraycopy(rows[i], 0, m[i], 0, 4);
		}
	}

}
