import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import com.mascotcapsule.micro3d.v3.Texture;

/**
 * The MIDlet. Its first start sets the game up; each start runs the game loop, one step a frame,
 * until the phone pauses or ends it.
 */
public final class Main extends MIDlet implements Runnable {
	
	public static Main midlet;
	
	public static EffectPlayer events = new EffectPlayer();
	
	public static Random random = new Random();
	
	public static GameScreen display;
	
	/** The behaviours of the objects in the world. */
	public static Vector objects = new Vector();
	
	private volatile Thread loop;
	
	protected void startApp() throws MIDletStateChangeException {
		if (midlet != this) {
			midlet = this;
			display = new GameScreen();
			GameSettings.loadSettings();
			try {
				ModelTable.load();
				display.primitives = new Texture[] { new Texture("/sprites.bmp", true) };
			} catch (IOException e) {
				throw new MIDletStateChangeException(e.toString());
			}
			newGame();
			Display.getDisplay(this).setCurrent(display);
		}
		loop = new Thread(this);
		loop.start();
	}
	
	protected void pauseApp() {
		loop = null;
	}
	
	protected void destroyApp(boolean unconditional) {
		loop = null;
	}
	
	public void run() {
		while (loop == Thread.currentThread()) {
			tick(1.0f);
			display.repaint();
			display.serviceRepaints();
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
			}
		}
	}
	
	/**
	 * Lays out the world and puts the enemy ship in it at full health. The ground lies about 250
	 * below the screen's middle, higher in the rows behind, and the screen is 1200 units high, so
	 * the ship's moves, from the ground to above 450, stay on it.
	 */
	static void newGame() {
		World.terrain = new Terrain(-500.0f, 125.0f, new float[][] {
			{ -260, -240, -250, -230, -270, -250, -240, -260, -250 },
			{ -150, -100, -120, -80, -90, -110, -100, -130, -120 } });
		World.playerPos.set(0.0f, 0.0f, 0.0f);
		World.worldWidth = 1000.0f;
		World.scale = 1200.0f;
		objects.removeAllElements();
		objects.addElement(new EnemyShipController(new GameObject(14, 300.0f, 200.0f, 0.0f, 1000.0f)));
	}
	
	/** One step of the game. Objects whose health is gone leave the world. */
	static void tick(float delta) {
		for (int i = 0; i < objects.size(); i++) {
			ObjectBehavior behavior = (ObjectBehavior)objects.elementAt(i);
			GameObject obj = behavior.gameObject;
			behavior.elapsedTime += delta;
			behavior.update(delta);
			obj.x += obj.velocity.x * delta;
			obj.y += obj.velocity.y * delta;
			obj.z += obj.velocity.z * delta;
			behavior.hitGround();
			for (int j = 0; j < objects.size(); j++) {
				if (j != i) {
					behavior.checkCollision(((ObjectBehavior)objects.elementAt(j)).gameObject);
				}
			}
		}
		for (int i = objects.size() - 1; i >= 0; i--) {
			if (((ObjectBehavior)objects.elementAt(i)).gameObject.health <= 0.0f) {
				objects.removeElementAt(i);
			}
		}
		if (events.scene != null && events.scene.active == 1) {
			events.scene.update();
		}
	}
	
}
