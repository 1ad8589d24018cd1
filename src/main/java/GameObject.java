/**
 * An object in the world. Its flags are the behaviour's flags: 1 moving, 2, 4 and 8 attack modes,
 * and the two below.
 */
public final class GameObject {
	
	/** Effect sprite by type: a row of the particle sprite sheet. */
	public static int[] effectIds = new int[25];
	
	public int type;
	
	public float x;
	
	public float y;
	
	public float z;
	
	public Vector3 velocity = new Vector3();
	
	public float pitch;
	
	public float yaw;
	
	public float roll;
	
	public float health;
	
	public int flags;
	
	public GameObject(int type, float x, float y, float z, float health) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
		this.health = health;
	}
	
	public final boolean hasFlag(int flag) {
		return (flags & flag) != 0;
	}
	
	/** Marks an object whose hits by bombs count in World.bombsDropped. */
	public static int bombFlag() {
		return 16;
	}
	
	public static int defaultFlag() {
		return 32;
	}
	
}
