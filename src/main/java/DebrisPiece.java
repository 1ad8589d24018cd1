/*
 * A debris fragment of an effect scene. It starts at the scene's center, drifts with small random
 * horizontal speeds and a falling vertical speed, and tumbles to a new random rotation on each
 * update. It feeds its positions to a three-spark trail. After 40 updates it lowers the scene's
 * shared debris count and drops its trail.
 */
import com.mascotcapsule.micro3d.v3.Graphics3D;

public final class DebrisPiece extends Node3D {
	
	public TrailEffect trail;
	
	private int lifetime;
	
	private int figureIndex;
	
	private int velocityX;
	
	private int velocityY;
	
	private int velocityZ;
	
	public DebrisPiece(EffectScene parent, int figureIndex, Vector3 position) {
		super((int)position.x, (int)position.y, (int)position.z, 0, 0, 0, 0, 0, 0, 4096, 4096, 4096);
		this.lifetime = 40;
		this.figureIndex = figureIndex;
		// Java's remainder keeps the sign, so nextInt() % 3 is -2 to 2 and this speed is one of
		// -16, -8, 0, 8 or 16; the same holds for z.
		this.velocityX = 8 * (Main.random.nextInt() % 3);
		// Vertical speed: starts at 16 and loses 1 per update, stopping at -16 after 32 updates.
		this.velocityY = 16;
		this.velocityZ = 8 * (Main.random.nextInt() % 3);
		this.trail = new TrailEffect(parent, 3);
	}
	
	public final void render(Graphics3D g) {
		super.render(g, false);
		g.renderFigure(ModelTable.models[this.figureIndex], 0, 0, this.transform, RenderConfig.effect);
		this.trail.render(g);
	}
	
	public final void update() {
		if (this.velocityY > -16) {
			this.velocityY -= 1;
		}
		super.setRotation(Math.abs(Main.random.nextInt()) % 90, Math.abs(Main.random.nextInt()) % 90, Math.abs(Main.random.nextInt()) % 90);
		super.translate(this.velocityX, this.velocityY, this.velocityZ);
		this.trail.pushPosition(super.position.getX() + this.velocityX, super.position.getY() + this.velocityY, super.position.getZ() + this.velocityZ);
		this.lifetime--;
		// Only the update that reaches zero lowers the count, and EffectScene stops calling update
		// and render at zero, so the count drops once and the null trail is never drawn.
		if (this.lifetime == 0) {
			EffectScene.decrementDebrisCount();
			this.trail = null;
		}
	}
	
	public static int getLifetime(DebrisPiece debris) {
		return debris.lifetime;
	}

}
