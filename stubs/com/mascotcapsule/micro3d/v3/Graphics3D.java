package com.mascotcapsule.micro3d.v3;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the micro3D v3 renderer, which no registry serves. It draws each figure and each
 * point sprite as a small filled square where the layout's parallel projection puts it, in the
 * bound Graphics' colour: no shading, textures or z-order.
 */
public class Graphics3D {

	private Graphics target;

	private int width;

	private int height;

	public void bind(Graphics g) {
		target = g;
		width = g.getClipWidth();
		height = g.getClipHeight();
	}

	/** Squares are drawn as the calls come, so there is nothing left to flush. */
	public void flush() {
	}

	public void release(Graphics g) {
		target = null;
	}

	public void renderFigure(Figure figure, int x, int y, FigureLayout layout, Effect3D effect) {
		square(layout, x, y, 0, 0, 0, 8);
	}

	public void renderPrimitives(Texture texture, int x, int y, FigureLayout layout, Effect3D effect, int command, int count, int[] vertices, int[] normals, int[] texCoords, int[] colors) {
		for (int i = 0; i < count; i++) {
			square(layout, x, y, vertices[3 * i], vertices[3 * i + 1], vertices[3 * i + 2], 3);
		}
	}

	private void square(FigureLayout layout, int x, int y, int vx, int vy, int vz, int size) {
		int[][] m = layout.trans.m;
		int tx = (m[0][0] * vx + m[0][1] * vy + m[0][2] * vz >> 12) + m[0][3];
		int ty = (m[1][0] * vx + m[1][1] * vy + m[1][2] * vz >> 12) + m[1][3];
		int sx = x + layout.centerX + tx * width / layout.parallelWidth;
		int sy = y + layout.centerY + ty * height / layout.parallelHeight;
		target.fillRect(sx - size / 2, sy - size / 2, size, size);
	}

}
