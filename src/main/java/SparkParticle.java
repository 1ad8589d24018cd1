/*
 * A spark sprite with the glow's 15-update animation, but with a random start offset and drift and
 * EffectScene's shared sprite command. Scene-owned sparks are looping and lower the shared spark
 * count when they expire. Trail sparks are created non-looping and are placed by moveTo instead,
 * because TrailEffect never calls their update.
 */
import com.mascotcapsule.micro3d.v3.Graphics3D;

public final class SparkParticle {
	
	private boolean looping;
	
	private int framesLeft;
	
	private final int maxFrames;
	
	private int[] position;
	
	private int[] renderParams;
	
	private int[] scale;
	
	private int[] indices;
	
	private int velocityX;
	
	private int velocityY;
	
	private int velocityZ;
	
	private final EffectScene parent;
	
	public SparkParticle(EffectScene parent, boolean loop) {
		this.parent = parent;
		this.position = new int[] { 0, 0, 0 };
		this.renderParams = new int[] { 32, 32, 0, 0, 192, 31, 223, 1 };
		this.scale = new int[] { 4096 };
		this.indices = new int[] { 0 };
		this.maxFrames = 15;
		this.framesLeft = this.maxFrames;
		// The remainder keeps the sign, so each axis offset is -4 to 4 times 15 (20 for y), for
		// example -60 to 60 on x.
		this.position[0] = Main.random.nextInt() % 5 * 15;
		this.position[1] = Main.random.nextInt() % 5 * 20;
		this.position[2] = Main.random.nextInt() % 5 * 15;
		// Horizontal drift is -5, 0 or 5 per update, while y always rises by 5.
		this.velocityX = Main.random.nextInt() % 2 * 5;
		this.velocityY = 5;
		this.velocityZ = Main.random.nextInt() % 2 * 5;
		this.looping = loop;
	}
	
	public final void render(Graphics3D g) {
		g.renderPrimitives(Main.display.primitives[0], 0, 0, this.parent.transform, RenderConfig.effect, EffectScene.spriteCommand, 1, this.position, this.scale, this.renderParams, this.indices);
	}
	
	public final void update() {
		this.position[0] += this.velocityX;
		this.position[1] += this.velocityY;
		this.position[2] += this.velocityZ;
		if ((this.maxFrames - this.framesLeft) % 2 == 0) {
			this.renderParams[3] += 32;
			this.renderParams[5] += 32;
		}
		this.framesLeft--;
		if (this.framesLeft == 0 && this.looping) {
			EffectScene.decrementSparkCount();
		}
	}
	
	/**
	 * Shifts the same two entries that update animates, by i steps of 32; TrailEffect passes 5, 6
	 * and 7 so its three sparks differ.
	 */
	public final void brighten(int i) {
		this.renderParams[3] += 32 * i;
		this.renderParams[5] += 32 * i;
	}
	
	public final void moveTo(Vector3 v) {
		this.position[0] = (int)v.x;
		this.position[1] = (int)v.y;
		this.position[2] = (int)v.z;
	}
	
	public static int getFramesLeft(SparkParticle p) {
		return p.framesLeft;
	}

}
