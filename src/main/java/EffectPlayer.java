import com.mascotcapsule.micro3d.v3.Graphics3D;

/**
 * Plays the game's effects: the burst of an event, and the effect sprite of an object.
 */
public final class EffectPlayer {
	
	private static final Node3D origin = new Node3D(0, 0, 0, 0, 0, 0, 0, 0, 0, 4096, 4096, 4096);
	
	/** The burst under way. Its counters are shared, so a new one replaces the last. */
	public EffectScene scene;
	
	/** Starts the burst of event kind at pos: kind 21 is a bomb's explosion; its debris takes that kind's figure. */
	public final void spawn(int kind, Vector3 pos) {
		scene = new EffectScene(8, 4, new int[] { kind, kind, kind }, pos);
	}
	
	/** Draws effect sprite effectId, a row of the sprite sheet, at the object, size units across. */
	public static void play(GameObject obj, float size, int effectId) {
		Graphics3D g = Main.display.g3d;
		origin.render(g, false);
		int[] sprite = { (int)size, (int)size, 0, 0, 32 * effectId, 31, 32 * effectId + 31, 1 };
		g.renderPrimitives(Main.display.primitives[0], 0, 0, origin.transform, RenderConfig.effect, EffectScene.spriteCommand, 1, new int[] { (int)obj.x, (int)obj.y, (int)obj.z }, new int[] { 4096 }, sprite, new int[] { 0 });
	}
	
}
