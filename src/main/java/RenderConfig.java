import com.mascotcapsule.micro3d.v3.Effect3D;

/**
 * The effect that every figure and sprite is drawn with.
 */
public final class RenderConfig {
	
	public static Effect3D effect = new Effect3D();
	
}
