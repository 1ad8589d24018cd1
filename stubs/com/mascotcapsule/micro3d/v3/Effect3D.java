package com.mascotcapsule.micro3d.v3;

/** Stand-in for micro3D v3's render effects; the stand-in renderer applies none. */
public class Effect3D {
}
