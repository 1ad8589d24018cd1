import java.io.IOException;

import com.mascotcapsule.micro3d.v3.Figure;

/**
 * The figures by object type. The art is missing: each one is a blank placeholder resource.
 */
public final class ModelTable {
	
	public static Figure[] models = new Figure[25];
	
	/**
	 * Loads the figure of each type the game creates: the bombs, the enemy ship and type 21,
	 * whose figure the explosion's debris pieces take.
	 */
	public static void load() throws IOException {
		int[] types = { 2, 3, 5, 6, 14, 21 };
		for (int i = 0; i < types.length; i++) {
			models[types[i]] = new Figure("/model" + types[i] + ".mbac");
		}
	}
	
}
