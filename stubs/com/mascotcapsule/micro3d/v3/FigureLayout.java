package com.mascotcapsule.micro3d.v3;

/** Stand-in for micro3D v3's layout: a transform, a parallel projection size and a screen centre. */
public class FigureLayout {

	AffineTrans trans;

	int parallelWidth;

	int parallelHeight;

	int centerX;

	int centerY;

	public void setAffineTrans(AffineTrans trans) {
		this.trans = trans;
	}

	public void setParallelSize(int width, int height) {
		parallelWidth = width;
		parallelHeight = height;
	}

	public void setCenter(int x, int y) {
		centerX = x;
		centerY = y;
	}

}
