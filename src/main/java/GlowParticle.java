/*
 * A single glow sprite drawn through its scene's transform. It starts at one of eight offsets,
 * with each axis 0 or 15 (20 for y), and never moves because its velocity stays zero. It steps
 * through its sprite animation for 15 updates. The scene calls update and render only while
 * framesLeft is non-zero, and the looping flag decides whether expiry lowers the scene's shared
 * glow count.
 */
import com.mascotcapsule.micro3d.v3.Graphics3D;

public final class GlowParticle {
	
	private boolean looping;
	
	private int framesLeft;
	
	private final int maxFrames;
	
	private int[] position;
	
	private int[] indices;
	
	private int[] renderParams;
	
	private int[] scale;
	
	private int velocityX;
	
	private int velocityY;
	
	private int velocityZ;
	
	private final EffectScene parent;
	
	public GlowParticle(EffectScene parent, boolean loop) {
		this.parent = parent;
		this.position = new int[] { 0, 0, 0 };
		this.renderParams = new int[] { 32, 32, 0, 0, 224, 31, 255, 1 };
		this.scale = new int[] { 4096 };
		this.indices = new int[] { 0 };
		this.maxFrames = 15;
		this.framesLeft = this.maxFrames;
		this.position[0] = Math.abs(Main.random.nextInt()) % 2 * 15;
		this.position[1] = Math.abs(Main.random.nextInt()) % 2 * 20;
		this.position[2] = Math.abs(Main.random.nextInt()) % 2 * 15;
		this.velocityX = 0;
		this.velocityY = 0;
		this.velocityZ = 0;
		this.looping = loop;
	}
	
	public final void render(Graphics3D g) {
		g.renderPrimitives(Main.display.primitives[0], 0, 0, this.parent.transform, RenderConfig.effect, 83890192, 1, this.position, this.scale, this.renderParams, this.indices);
	}
	
	public final void update() {
		this.position[0] += this.velocityX;
		this.position[1] += this.velocityY;
		this.position[2] += this.velocityZ;
		// Every second update, counting the first as 0 (0, 2, …, 14), moves entries 3 and 5 by 32,
		// so over 15 updates they advance 8 steps, or 256.
		if ((this.maxFrames - this.framesLeft) % 2 == 0) {
			this.renderParams[3] += 32;
			this.renderParams[5] += 32;
		}
		this.framesLeft--;
		if (this.framesLeft == 0 && this.looping) {
			EffectScene.decrementGlowCount();
		}
	}
	
	public static int getFramesLeft(GlowParticle p) {
		return p.framesLeft;
	}

}
