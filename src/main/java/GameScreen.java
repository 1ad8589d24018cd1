import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.mascotcapsule.micro3d.v3.Graphics3D;
import com.mascotcapsule.micro3d.v3.Texture;

/**
 * The game's canvas: each repaint draws the objects and the burst under way.
 */
public final class GameScreen extends Canvas {
	
	/** [0] is the particle sprite sheet. */
	public Texture[] primitives;
	
	public final Graphics3D g3d = new Graphics3D();
	
	public GameScreen() {
		// The canvas's own size; a size in the settings replaces it.
		sizeChanged(getWidth(), getHeight());
	}
	
	public void sizeChanged(int w, int h) {
		Screen.width = w;
		Screen.height = h;
		Screen.aspect = (float)w / h;
	}
	
	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFFFFFF);
		g3d.bind(g);
		for (int i = 0; i < Main.objects.size(); i++) {
			((ObjectBehavior)Main.objects.elementAt(i)).render();
		}
		EffectScene burst = Main.events.scene;
		if (burst != null && burst.active == 1) {
			burst.render(g3d);
		}
		g3d.flush();
		g3d.release(g);
	}
	
}
