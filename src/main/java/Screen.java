/**
 * The size of the drawing area, set through GameScreen.sizeChanged.
 */
public final class Screen {
	
	public static int width;
	
	public static int height;
	
	/** width / height */
	public static float aspect;
	
}
