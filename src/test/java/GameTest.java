/*
 * Four tests drive the game's static state (Main.objects, World, Main.events) directly, so each
 * world test starts with Main.newGame and may then replace or clear parts of it; private fields
 * are read by reflection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.Test;
import org.microemu.app.Headless;

/**
 * The game's jobs, driven as the game drives them: the settings through the MIDlet's start in
 * the emulator, the rest through Main's world and game loop.
 */
public class GameTest {
	
	@Test
	public void settingsComeFromTheApplicationProperties() throws Exception {
		File jad = File.createTempFile("settings", ".jad");
		FileWriter out = new FileWriter(jad);
		out.write("MIDlet-1: Game,,Main\nMIDlet-Name: Game\nMIDlet-Vendor: Game\nMIDlet-Version: 1.0\n"
				+ "VIBRA_PRESENT: TRUE\nSMBE: true\nSCSW: 240\nSCSH: 320\n");
		out.close();
		// The emulator starts the MIDlet from the temporary JAD, so startApp loads the settings
		// from these properties.
		Headless.main(new String[] { "--appclassloader", "system", "--propertiesjad", jad.getPath(), "Main" });
		// Clearing the loop thread ends Main.run after its current frame; the sleep outlasts that
		// frame's 40 ms pause.
		Main.midlet.pauseApp();
		Thread.sleep(300);
		assertTrue(GameSettings.wapJava); // missing: the fallback 1
		assertTrue(GameSettings.vibraPresent);
		assertFalse(GameSettings.smbeEnabled); // only an exact "TRUE"
		assertFalse(GameSettings.smewhEnabled); // missing
		assertEquals(240, Screen.width);
		assertEquals(320, Screen.height);
		// 240 / 320 is exactly 0.75, hence the zero tolerance.
		assertEquals(0.75f, Screen.aspect, 0.0f);
	}
	
	@Test
	public void shipMovesToTargetsAboveTheGroundAndAttacks() throws Exception {
		Main.newGame();
		// The ground at the ship's depth is higher than in the row behind it.
		World.terrain = new Terrain(-500.0f, 100.0f, new float[][] { { -100 }, { -600 } });
		ObjectBehavior ship = (ObjectBehavior)Main.objects.elementAt(0);
		// The vector is read once, so later checks see new targets only if the controller updates
		// this same object.
		Field targetField = EnemyShipController.class.getDeclaredField("targetPos");
		targetField.setAccessible(true);
		Vector3 target = (Vector3)targetField.get(ship);
		int arrivals = 0, attacks = 0, launches = 0;
		float attackEnd = -1.0f;
		for (int frame = 0; frame < 3000; frame++) {
			// Flags are taken before each tick so that changes across the tick can be counted.
			boolean moving = ship.hasBehaviorFlag(1);
			boolean attacking = ship.gameObject.hasFlag(2 | 4 | 8);
			int count = Main.objects.size();
			Main.tick(1.0f);
			if (!moving && ship.hasBehaviorFlag(1)) {
				// The ship's z is 0, so the depth is 0 and row 0 applies: the target must be at
				// least -100 + 30 = -70.
				assertTrue(target.y >= World.terrain.heightAt(target.x, -ship.gameObject.z) + ShipStats.sizes[14].height);
			}
			if (moving && !ship.hasBehaviorFlag(1)) {
				arrivals++;
			}
			boolean nowAttacking = ship.gameObject.hasFlag(2 | 4 | 8);
			if (!attacking && nowAttacking) {
				assertTrue(ship.elapsedTime > 50.0f);
				if (attackEnd >= 0.0f) {
					// Each attack after the first starts 30 to 60 frames after the previous one
					// ended.
					assertTrue(ship.elapsedTime >= attackEnd + 30.0f && ship.elapsedTime <= attackEnd + 60.0f);
				}
				attacks++;
			}
			if (attacking && !nowAttacking) {
				attackEnd = ship.elapsedTime;
			}
			// A rise in the object count is a launch, which must happen while attacking.
			if (Main.objects.size() > count) {
				assertTrue(attacking || nowAttacking);
				launches++;
			}
		}
		assertTrue(arrivals > 3);
		assertTrue(attacks > 3);
		assertTrue(launches > attacks);
		assertTrue(World.focusActive && World.focusObject == ship.gameObject);
	}
	
	@Test
	public void bombsFallTiltBounceExplodeAndCountHits() {
		Main.newGame();
		Main.objects.removeAllElements();
		World.bombsDropped = 0;
		GameObject bomb = drop(2, 0.0f);
		GameObject flagged = drop(3, 0.0f);
		// Bomb and flagged share a point, so their 10-unit boxes overlap; facingLeft is 300 away.
		GameObject facingLeft = drop(21, 300.0f);
		flagged.flags = GameObject.bombFlag();
		facingLeft.yaw = (float)Math.PI;
		Main.tick(1.0f);
		// The bomb hits the flagged one and counts; the flagged one hits the bomb and does not.
		assertEquals(1, World.bombsDropped);
		for (int frame = 1; frame < 20; frame++) {
			Main.tick(1.0f);
		}
		// From a standing start, -20 after twenty frames.
		assertEquals(-20.0f, bomb.velocity.y, 0.0f);
		assertTrue(bomb.pitch > 0.5f && bomb.roll == 0.0f);
		assertTrue(facingLeft.roll < -0.5f && facingLeft.pitch == 0.0f);
		// The grid's row 0, column (0 + 500) / 125 = 4 is -270; the hull's -5 puts the rest height
		// at -265.
		float rest = World.terrain.heightAt(0.0f, 0.0f) - ShipStats.hulls[2].height;
		// The first ground contact takes the health below 20000.
		for (int frame = 0; frame < 100 && bomb.health == 20000.0f; frame++) {
			Main.tick(1.0f);
		}
		assertEquals(rest, bomb.y, 0.0f);
		assertTrue(bomb.velocity.y > 0.0f);
		for (int frame = 0; frame < 100 && bomb.health > 0.0f; frame++) {
			Main.tick(1.0f);
		}
		assertEquals(0.0f, bomb.health, 0.0f);
		// The burst starts where the bomb exploded: x 0, y -265.
		assertEquals(0, Main.events.scene.position.getX());
		assertEquals((int)rest, Main.events.scene.position.getY());
		// The tick that saw the health reach 0 removed the bomb.
		for (int i = 0; i < Main.objects.size(); i++) {
			assertTrue(((ObjectBehavior)Main.objects.elementAt(i)).gameObject != bomb);
		}
	}
	
	private static GameObject drop(int type, float x) {
		// Same start health as a launch from Bone.
		GameObject bomb = new GameObject(type, x, 200.0f, 0.0f, 20000.0f);
		Main.objects.addElement(new BombController(bomb));
		return bomb;
	}
	
	@Test
	public void burstSpreadsAndGoesOut() throws Exception {
		Main.newGame();
		Main.objects.removeAllElements();
		Main.events.spawn(21, new Vector3(10.0f, 20.0f, 0.0f));
		EffectScene scene = Main.events.scene;
		// The first spark, glow and debris piece stand for the rest.
		SparkParticle spark = ((SparkParticle[])field(scene, "sparks"))[0];
		GlowParticle glow = ((GlowParticle[])field(scene, "glows"))[0];
		DebrisPiece piece = ((DebrisPiece[])field(scene, "debris"))[0];
		TrailEffect trail = piece.trail;
		for (int frame = 1; frame <= 40; frame++) {
			Main.tick(1.0f);
			assertEquals(1, scene.active);
			// Sparks and glows count down from 15 and then stay at 0.
			assertEquals(frame < 15 ? 15 - frame : 0, SparkParticle.getFramesLeft(spark));
			assertEquals(frame < 15 ? 15 - frame : 0, GlowParticle.getFramesLeft(glow));
			// From the second frame, the trail's newest entry but one is the piece's place now, on
			// the axes it moves at a steady speed.
			if (frame > 1) {
				assertEquals(piece.position.getX(), (int)trail.history[2].x);
				assertEquals(piece.position.getZ(), (int)trail.history[2].z);
			}
		}
		assertEquals(20 - 144, piece.position.getY());
		Main.tick(1.0f);
		// The 41st tick ends the burst.
		assertEquals(0, scene.active);
	}
	
	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only in the owner's own class, not its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
	
}
