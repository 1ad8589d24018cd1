/**
 * The state of the world that the behaviours share. Main.newGame lays it out.
 */
public final class World {
	
	/** Hits of bombs on objects with GameObject.bombFlag(). */
	public static int bombsDropped;
	
	/** The object the view follows, while focusActive. */
	public static GameObject focusObject;
	
	public static boolean focusActive;
	
	public static Vector3 playerPos = new Vector3();
	
	public static float worldWidth;
	
	public static Terrain terrain;
	
	/** World units across the screen's height: the parallel projection's size. */
	public static float scale;
	
}
