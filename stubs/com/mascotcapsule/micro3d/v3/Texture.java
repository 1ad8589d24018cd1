package com.mascotcapsule.micro3d.v3;

import java.io.IOException;

/** Stand-in for micro3D v3's texture: it reads the resource and keeps nothing of it. */
public class Texture {

	public Texture(String name, boolean forModel) throws IOException {
		Figure.read(name);
	}

}
