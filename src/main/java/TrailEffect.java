/*
 * A trail of three non-looping sparks placed at entries 3, 6 and 9 of a ten-entry position
 * history. Each pushPosition shifts the history and moves the sparks, and render only draws them.
 */
import com.mascotcapsule.micro3d.v3.Graphics3D;

public final class TrailEffect {
	
	public Vector3[] history = new Vector3[10];
	
	public SparkParticle[] segments;
	
	public int frameCount;
	
	/**
	 * Exactly three segments are filled, so the argument must be at least 3; the history starts at
	 * (500, 500, 500) until pushes replace it.
	 */
	TrailEffect(EffectScene parent, int segments) {
		this.segments = new SparkParticle[segments];
		this.segments[0] = new SparkParticle(parent, false);
		this.segments[1] = new SparkParticle(parent, false);
		this.segments[2] = new SparkParticle(parent, false);
		this.segments[0].brighten(5);
		this.segments[1].brighten(6);
		this.segments[2].brighten(7);
		for (int i = 0; i < 10; i++) {
			this.history[i] = new Vector3(500, 500, 500);
		}
	}
	
	public final void pushPosition(int x, int y, int z) {
		this.frameCount++;
		// Entry 0 is written before the shift, so entries 0 and 1 both hold the new point; entry 3
		// then holds the point from two pushes earlier, 6 from five and 9 from eight.
		this.history[0].set(x, y, z);
		for (int k = 9; k > 0; k--) {
			this.history[k].copyFrom(this.history[k - 1]);
		}
		this.segments[0].moveTo(this.history[3]);
		this.segments[1].moveTo(this.history[6]);
		this.segments[2].moveTo(this.history[9]);
	}
	
	public final void render(Graphics3D g) {
		for (int i = 0; i < this.segments.length; i++) {
			this.segments[i].render(g);
		}
	}

}
