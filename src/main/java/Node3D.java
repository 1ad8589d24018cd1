import com.mascotcapsule.micro3d.v3.AffineTrans;
import com.mascotcapsule.micro3d.v3.FigureLayout;
import com.mascotcapsule.micro3d.v3.Graphics3D;
import com.mascotcapsule.micro3d.v3.Vector3D;

/**
 * A node of the 3D scene. render turns its position, rotation (4096 a full turn), pivot and scale
 * (4096 is 1) into its transform, which projects like every other node's: World.scale units
 * high, centred on the screen.
 */
public class Node3D {
	
	public FigureLayout transform = new FigureLayout();
	
	private final AffineTrans trans = new AffineTrans();
	
	public Vector3D position;
	
	private final int[] rotation = new int[3];
	
	private final int[] pivot;
	
	private final int[] scale;
	
	public Node3D(int x, int y, int z, int rotX, int rotY, int rotZ, int pivotX, int pivotY, int pivotZ, int scaleX, int scaleY, int scaleZ) {
		this.position = new Vector3D(x, y, z);
		this.setRotation(rotX, rotY, rotZ);
		this.pivot = new int[] { pivotX, pivotY, pivotZ };
		this.scale = new int[] { scaleX, scaleY, scaleZ };
		this.transform.setAffineTrans(trans);
	}
	
	/** Every caller passes false; the flag changes nothing here. */
	public void render(Graphics3D g, boolean flag) {
		transform.setParallelSize((int)(World.scale * Screen.aspect), (int)(World.scale));
		transform.setCenter(Screen.width >> 1, Screen.height >> 1);
		// m = Rz * Ry * Rx * S: each turn mixes the two rows of the axes it turns.
		double[][] m = new double[3][3];
		for (int i = 0; i < 3; i++) {
			m[i][i] = scale[i];
		}
		for (int axis = 0; axis < 3; axis++) {
			double angle = rotation[axis] * Math.PI / 2048, cos = Math.cos(angle), sin = Math.sin(angle);
			double[] a = m[(axis + 1) % 3], b = m[(axis + 2) % 3];
			for (int k = 0; k < 3; k++) {
				double ak = a[k];
				a[k] = cos * ak - sin * b[k];
				b[k] = sin * ak + cos * b[k];
			}
		}
		int[] at = { position.x, position.y, position.z };
		int[][] rows = new int[3][4];
		for (int i = 0; i < 3; i++) {
			// World y points up, the screen's y down.
			int sign = i == 1 ? -1 : 1;
			for (int k = 0; k < 3; k++) {
				rows[i][k] = sign * (int)m[i][k];
				at[i] -= (int)(m[i][k] * pivot[k]) >> 12;
			}
			rows[i][3] = sign * at[i];
		}
		trans.set(rows);
	}
	
	public final void setRotation(int x, int y, int z) {
		rotation[0] = x;
		rotation[1] = y;
		rotation[2] = z;
	}
	
	public final void translate(int x, int y, int z) {
		position.x += x;
		position.y += y;
		position.z += z;
	}
	
}
