/**
 * A weapon mount. It launches objects of its type, each driven by a BombController, from its
 * owner's mount (ShipStats.boneTables) toward its angle: 0 is straight down.
 */
public final class Bone {
	
	/** World units a frame. */
	private static final float LAUNCH_SPEED = 2.0f;
	
	/** Two ground contacts of 10000 damage: a bounce, then the explosion. */
	private static final float LAUNCH_HEALTH = 20000.0f;
	
	private final int type;
	
	private GameObject owner;
	
	private int[] mount;
	
	private float angle;
	
	private GameObject launched;
	
	public Bone(int type) {
		this.type = type;
	}
	
	public final void attach(GameObject owner, int slot) {
		this.owner = owner;
		this.mount = ShipStats.boneTables[owner.type][slot];
	}
	
	public final void setAngle(float angle) {
		this.angle = angle;
	}
	
	public final void advance() {
		launched = new GameObject(type, owner.x + mount[0], owner.y + mount[1], owner.z, LAUNCH_HEALTH);
		launched.velocity.set((float)Math.sin(angle) * LAUNCH_SPEED, -(float)Math.cos(angle) * LAUNCH_SPEED, 0.0f);
		Main.objects.addElement(new BombController(launched));
	}
	
	/** True while no object this bone launched is still alive. */
	public final boolean isFinished() {
		return launched == null || launched.health <= 0.0f;
	}
	
}
