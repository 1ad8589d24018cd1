import java.util.Random;

/**
 * The behaviour of one object in the world; the game loop drives it each frame. Its flags are
 * kept on the game object, so that hasFlag sees them too.
 */
public abstract class ObjectBehavior {
	
	public GameObject gameObject;
	
	public float elapsedTime = 0.0f;
	
	public Random random = Main.random;
	
	/** Weapon mounts. */
	public Bone[] bones;
	
	private final Node3D node = new Node3D(0, 0, 0, 0, 0, 0, 0, 0, 0, 4096, 4096, 4096);
	
	public ObjectBehavior(GameObject object) {
		this.gameObject = object;
	}
	
	public abstract void update(float delta);
	
	public abstract boolean checkCollision(GameObject obj);
	
	public abstract boolean hitGround();
	
	/** True when the two objects' boxes (ShipStats.sizes) overlap in x and y. */
	public boolean collidesWith(GameObject obj) {
		ShipStats own = ShipStats.sizes[gameObject.type];
		ShipStats other = ShipStats.sizes[obj.type];
		return Math.abs(gameObject.x - obj.x) * 2.0f < own.width + other.width && Math.abs(gameObject.y - obj.y) * 2.0f < own.height + other.height;
	}
	
	/** Draws the object's figure where it stands, turned as it is; answers whether that is on the screen. */
	public boolean render() {
		node.position.x = (int)gameObject.x;
		node.position.y = (int)gameObject.y;
		node.position.z = (int)gameObject.z;
		node.setRotation(turns(gameObject.pitch), turns(gameObject.yaw), turns(gameObject.roll));
		node.render(Main.display.g3d, false);
		Main.display.g3d.renderFigure(ModelTable.models[gameObject.type], 0, 0, node.transform, RenderConfig.effect);
		return Math.abs(gameObject.x) * 2.0f < World.scale * Screen.aspect && Math.abs(gameObject.y) * 2.0f < World.scale;
	}
	
	private static int turns(float radians) {
		return (int)(radians * 2048 / Math.PI);
	}
	
	public boolean chance(float p) {
		return random.nextFloat() < p;
	}
	
	public void setBehaviorFlag(int flag, boolean on) {
		if (on) {
			gameObject.flags |= flag;
		} else {
			gameObject.flags &= ~flag;
		}
	}
	
	public boolean hasBehaviorFlag(int flag) {
		return gameObject.hasFlag(flag);
	}
	
	public void setState(int flag) {
		setBehaviorFlag(flag, true);
	}
	
	public void clearState(int flag) {
		setBehaviorFlag(flag, false);
	}
	
}
