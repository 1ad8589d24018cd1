/**
 * Controller for bombs.
 * Bombs tilt downward as they fall and sway side to side.
 */
public final class BombController extends ObjectBehavior {
	
	/**
	 * Size of the effect sprite that render plays at the bomb; type 24 uses 1000.
	 */
	public float effectSize = 200.0f;
	
	/** Current tilt angle, rising from 0 to PI/2. */
	private float tiltAngle = 0.0f;
	
	/** Current sway oscillation offset. */
	private float swayOffset = 0.0f;
	
	public BombController(GameObject object) {
		super(object);
		if (super.gameObject.type == 24) {
			this.effectSize = 1000.0f;
		}
	}
	
	public final void update(float delta) {
		// Gravity: vertical velocity drops by delta every update.
		super.gameObject.velocity.y -= delta;
		// Tilt a little further each frame
		if (this.tiltAngle < Math.PI / 2) {
			this.tiltAngle = (float)(this.tiltAngle + Math.PI / 64);
		}
		// Add a gentle side-to-side sway
		this.swayOffset = (float)(Math.cos(super.elapsedTime / 2.0F) * Math.PI / 8 * (Math.PI / 2 - this.tiltAngle * 0.5) / (Math.PI / 2));
		if (super.gameObject.type == 2) {
			super.gameObject.pitch = this.tiltAngle + this.swayOffset;
		} else if (super.gameObject.type == 21 || super.gameObject.type == 24) {
			// Types 21 and 24 mirror the tilt by facing (the sign of cos(yaw)); the sway keeps its
			// sign.
			if (Math.cos(super.gameObject.yaw) >= 0.0D) {
				super.gameObject.roll = this.tiltAngle + this.swayOffset;
			} else {
				super.gameObject.roll = -this.tiltAngle + this.swayOffset;
			}
		}
	}
	
	public final boolean checkCollision(GameObject obj) {
		boolean hit = super.collidesWith(obj);
		// Only hits on objects with the bomb flag add to World.bombsDropped.
		if (hit && obj.hasFlag(GameObject.bombFlag())) {
			World.bombsDropped++;
		}
		return hit;
	}
	
	public final boolean hitGround() {
		// Any exception ends in false, the same result as no contact.
		try {
			float groundHeight = World.terrain.heightAt(super.gameObject.x, -super.gameObject.z);
			// On contact the bomb snaps to the surface, bounces back at 20% speed and takes 10000
			// damage. Event 21 spawns at the truncated position when health runs out.
			if (super.gameObject.y + ShipStats.hulls[super.gameObject.type].height < groundHeight) {
				super.gameObject.y = groundHeight - ShipStats.hulls[super.gameObject.type].height;
				super.gameObject.velocity.y = -super.gameObject.velocity.y * 0.2F;
				super.gameObject.health -= 10000.0f;
				if (super.gameObject.health <= 0.0F) {
					Vector3 pos = new Vector3((int)super.gameObject.x, (int)super.gameObject.y, (int)super.gameObject.z);
					Main.events.spawn(21, pos);
				}
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	public final boolean render() {
		// super.render() runs twice per call. The first result only decides whether the effect
		// plays.
		if (super.render()) {
			EffectPlayer.play(super.gameObject, this.effectSize, GameObject.effectIds[super.gameObject.type]);
		}
		return super.render();
	}

}
