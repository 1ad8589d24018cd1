/*
 * An effect made of sparks, glows and debris around a center point, where each part is updated and
 * drawn only while its own frame or lifetime counter is non-zero. The three counts are static, so
 * every scene shares them: the constructor overwrites them, each expiring scene-owned part lowers
 * its count, and update sets active to 0 once they sum to zero. Render sets a parallel projection
 * centred on the screen before drawing the parts.
 */
import com.mascotcapsule.micro3d.v3.Graphics3D;

public final class EffectScene extends Node3D {
	
	private static int glowCount;

	private static int debrisCount;

	private static int sparkCount;

	public static int spriteCommand = 83890224;
	
	private GlowParticle[] glows;
	
	private SparkParticle[] sparks;
	
	private DebrisPiece[] debris;
	
	private TrailEffect trail;
	
	public int active = 1;
	
	public EffectScene(int sparkCount, int glowCount, int[] debrisModels, Vector3 center) {
		super((int)center.x, (int)center.y, (int)center.z, 0, 0, 0, 0, 0, 0, 4096, 4096, 4096);
		EffectScene.sparkCount = sparkCount;
		EffectScene.glowCount = glowCount;
		debrisCount = debrisModels.length;
		sparks = new SparkParticle[sparkCount];
		for (int i = 0; i < sparkCount; i++) {
			sparks[i] = new SparkParticle(this, true);
		}
		glows = new GlowParticle[glowCount];
		for (int j = 0; j < glowCount; j++) {
			glows[j] = new GlowParticle(this, true);
		}
		// With no debris models the array stays null, and the null checks in render and update
		// skip it; debrisCount is already zero, so the debris adds nothing to the total that
		// update checks.
		if (debrisModels.length == 0) {
			debris = null;
		} else {
			debris = new DebrisPiece[debrisModels.length];
			for (int k = 0; k < debrisModels.length; k++) {
				debris[k] = new DebrisPiece(this, debrisModels[k], center);
			}
		}
	}
	
	public final void render(Graphics3D g) {
		transform.setParallelSize((int)(World.scale * Screen.aspect), (int)(World.scale));
		transform.setCenter(Screen.width >> 1, Screen.height >> 1);
		super.render(g, false);
		if (glows != null) {
			for (int i = 0; i < glows.length; i++) {
				if (GlowParticle.getFramesLeft(glows[i]) != 0) {
					glows[i].render(g);
				}
			}
		}
		if (sparks != null) {
			for (int j = 0; j < sparks.length; j++) {
				if (SparkParticle.getFramesLeft(sparks[j]) != 0) {
					sparks[j].render(g);
				}
			}
		}
		if (debris != null) {
			for (int k = 0; k < debris.length; k++) {
				if (DebrisPiece.getLifetime(debris[k]) != 0) {
					debris[k].render(g);
				}
			}
		}
		if (trail != null) {
			trail.render(g);
		}
	}
	
	public final void update() {
		// The sum is checked before this frame's updates, so active becomes 0 on the update after
		// the last part expires.
		if (sparkCount + debrisCount + glowCount == 0) {
			active = 0;
		}
		if (glows != null) {
			for (int i = 0; i < glows.length; i++) {
				if (GlowParticle.getFramesLeft(glows[i]) != 0) {
					glows[i].update();
				}
			}
		}
		if (sparks != null) {
			for (int j = 0; j < sparks.length; j++) {
				if (SparkParticle.getFramesLeft(sparks[j]) != 0) {
					sparks[j].update();
				}
			}
		}
		if (debris != null) {
			for (int k = 0; k < debris.length; k++) {
				if (DebrisPiece.getLifetime(debris[k]) != 0) {
					debris[k].update();
				}
			}
		}
	}
	
	public static int decrementSparkCount() {
		return --sparkCount;
	}
	
	public static int decrementGlowCount() {
		return --glowCount;
	}
	
	public static int decrementDebrisCount() {
		return --debrisCount;
	}

}
