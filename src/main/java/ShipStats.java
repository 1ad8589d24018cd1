/**
 * Measures by object type. hulls[type].height is where the hull's bottom lies from the object's
 * y (below it, so negative); sizes[type] is the box it collides with, centred on it;
 * boneTables[type] holds its weapon mounts, {x, y} from its position.
 */
public final class ShipStats {
	
	public static ShipStats[] hulls = new ShipStats[25];
	
	public static ShipStats[] sizes = new ShipStats[25];
	
	public static int[][][] boneTables = new int[25][][];
	
	public final float width;
	
	public final float height;
	
	static {
		int[] bombs = { 2, 3, 5, 6, 21, 24 };
		for (int i = 0; i < bombs.length; i++) {
			hulls[bombs[i]] = new ShipStats(0.0f, -5.0f);
			sizes[bombs[i]] = new ShipStats(10.0f, 10.0f);
		}
		hulls[14] = new ShipStats(0.0f, -15.0f);
		sizes[14] = new ShipStats(60.0f, 30.0f);
		boneTables[14] = new int[][] { { 0, -15 }, { -20, -15 }, { 20, -15 }, { 0, -15 }, { 0, -15 } };
	}
	
	private ShipStats(float width, float height) {
		this.width = width;
		this.height = height;
	}
	
}
