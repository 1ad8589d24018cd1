/**
 * Mutable float 3D vector: set, copyFrom and normalize overwrite the fields in place, so every
 * holder of the reference sees the change.
 */
public final class Vector3 {
	
	public float x;
	
	public float y;
	
	public float z;
	
	public Vector3() {
	}
	
	public Vector3(float x, float y, float z) {
		set(x, y, z);
	}
	
	public final void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public final void copyFrom(Vector3 v) {
		set(v.x, v.y, v.z);
	}
	
	/** Scales to length 1; the zero vector stays as it is. */
	public final void normalize() {
		// For example (3, 4, 0) has length 5 and becomes (0.6, 0.8, 0).
		float length = (float)Math.sqrt(x * x + y * y + z * z);
		if (length > 0.0f) {
			set(x / length, y / length, z / length);
		}
	}
	
}
