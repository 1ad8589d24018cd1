package com.mascotcapsule.micro3d.v3;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for micro3D v3's model: it reads the resource and keeps nothing of it. */
public class Figure {

	public Figure(String name) throws IOException {
		read(name);
	}

	static void read(String name) throws IOException {
		InputStream in = Figure.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException(name);
		}
		while (in.read() != -1) {
		}
		in.close();
	}

}
