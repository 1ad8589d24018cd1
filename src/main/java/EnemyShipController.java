/**
 * Drives one ship using behaviour flags as a state set: flag 1 means moving toward targetPos, and
 * flags 2, 4 and 8 each mark one attack. Each update makes the ship the world's focus while it has
 * health, sways its pitch and sometimes picks a new hover point. It then steers there with x and y
 * speed capped at 5, and after time 50 starts an attack once none is running and nextAttackTime
 * has passed. Attacks restart bones and count down shotsLeft, then set the next attack 30 to 60
 * time units later.
 */
public final class EnemyShipController extends ObjectBehavior {
	
	private float nextAttackTime = 30.0f;
	
	private Vector3 targetPos;
	
	private boolean facingRight = true;
	
	private int shotsLeft;
	
	public EnemyShipController(GameObject object) {
		super(object);
		this.setBehaviorFlag(GameObject.defaultFlag(), true);
		this.setBehaviorFlag(1, true);
		// The array length comes from the type's bone table, but five slots are filled below, so
		// that table needs at least five entries for this type.
		this.bones = new Bone[ShipStats.boneTables[this.gameObject.type].length];
		this.bones[0] = new Bone(3);
		this.bones[1] = new Bone(2);
		this.bones[2] = new Bone(2);
		this.bones[3] = new Bone(5);
		this.bones[4] = new Bone(6);
		this.bones[0].attach(this.gameObject, 0);
		this.bones[1].attach(this.gameObject, 1);
		this.bones[2].attach(this.gameObject, 2);
		this.bones[3].attach(this.gameObject, 3);
		this.bones[4].attach(this.gameObject, 4);
		this.targetPos = new Vector3();
	}
	
	public final void update(float delta) {
		if (this.gameObject.health > 0.0f) {
			World.focusObject = this.gameObject;
			World.focusActive = true;
		} else {
			World.focusActive = false;
		}
		this.gameObject.pitch = (float)Math.sin(super.elapsedTime / 10) / 4;
		this.gameObject.yaw = (float)Math.PI;
		// Retargets only while not moving: x lands 0 to half of (world width minus the width of
		// size entry 14) right of the player, and y lies between ground plus that entry's height
		// and 450.
		if (!this.hasBehaviorFlag(1) && super.chance(0.1f)) {
			super.setState(1);
			this.targetPos.x = World.playerPos.x + (World.worldWidth - ShipStats.sizes[14].width) * super.random.nextFloat() / 2.0f;
			float ground = World.terrain.heightAt(this.targetPos.x, -this.gameObject.z);
			this.targetPos.y = ground + ShipStats.sizes[14].height;
			this.targetPos.y = this.targetPos.y + (450.0f - this.targetPos.y) * super.random.nextFloat();
			this.targetPos.z = this.gameObject.z;
		}
		if (this.hasBehaviorFlag(1)) {
			Vector3 vector = new Vector3();
			vector.x = this.targetPos.x - this.gameObject.x;
			vector.y = this.targetPos.y - this.gameObject.y;
			vector.z = this.targetPos.z - this.gameObject.z;
			// Arrival is judged on x and y within 10 units; this frame still applies one more push
			// after the state is cleared.
			if (vector.x < 10.0f && vector.x > -10.0f && vector.y < 10.0f && vector.y > -10.0f) {
				super.clearState(1);
			}
			vector.normalize();
			// Adding 3 per axis of the unit direction each update accelerates the ship, so the
			// clamps below bound x and y speed to ±5.
			this.gameObject.velocity.x += vector.x * 3.0f;
			this.gameObject.velocity.y += vector.y * 3.0f;
			this.gameObject.velocity.z += vector.z * 3.0f;
			if (this.gameObject.velocity.x > 5.0f) {
				this.gameObject.velocity.x = 5.0f;
			}
			if (this.gameObject.velocity.x < -5.0f) {
				this.gameObject.velocity.x = -5.0f;
			}
			if (this.gameObject.velocity.y > 5.0f) {
				this.gameObject.velocity.y = 5.0f;
			}
			if (this.gameObject.velocity.y < -5.0f) {
				this.gameObject.velocity.y = -5.0f;
			}
		}
		if (super.elapsedTime > 50.0f && !this.hasBehaviorFlag(2) && !this.hasBehaviorFlag(8) && !this.hasBehaviorFlag(4) && super.elapsedTime >= this.nextAttackTime) {
			// Roll 0–99: below 60 starts attack 2 with 3 to 5 shots, 60–79 starts attack 4 with 3
			// to 5 shots, and the rest start attack 8 with 10 shots.
			int roll = (int)(super.random.nextFloat() * 100);
			if (roll < 60) {
				this.shotsLeft = (int)(3 + 3 * super.random.nextFloat());
				super.setState(2);
			} else if (roll < 80) {
				this.shotsLeft = (int)(3 + 3 * super.random.nextFloat());
				super.setState(4);
			} else {
				this.shotsLeft = 10;
				super.setState(8);
			}
		}
		if (this.hasBehaviorFlag(2)) {
			// Each time bone 0's sequence finishes it restarts at angle 0 and one shot is counted;
			// bones 1 and 2 restart at ±PI/4 without counting.
			if (this.bones[0].isFinished()) {
				this.bones[0].setAngle(0.0f);
				this.bones[0].advance();
				this.shotsLeft--;
			}
			if (this.bones[1].isFinished()) {
				this.bones[1].setAngle((float)(Math.PI / 4));
				this.bones[1].advance();
			}
			if (this.bones[2].isFinished()) {
				this.bones[2].setAngle((float)(-Math.PI / 4));
				this.bones[2].advance();
			}
			if (this.shotsLeft <= 0) {
				// At elapsed time 100 the next attack becomes possible between 130 and 160.
				this.nextAttackTime = super.elapsedTime + 30.0f + 30.0f * super.random.nextFloat();
				super.clearState(2);
			}
		}
		if (this.hasBehaviorFlag(4)) {
			if (this.bones[4].isFinished()) {
				this.bones[4].setAngle(0.0f);
				this.bones[4].advance();
				this.shotsLeft--;
			}
			if (this.shotsLeft <= 0) {
				this.nextAttackTime = super.elapsedTime + 30.0f + 30.0f * super.random.nextFloat();
				super.clearState(4);
			}
		}
		if (this.hasBehaviorFlag(8)) {
			float firingHeight = ShipStats.hulls[this.gameObject.type].height * 2.0f + 450.0f;
			// Whenever the ship is not moving, it switches sides between half a world width left
			// of the player and half a world width right minus its own width.
			if (!this.hasBehaviorFlag(1)) {
				this.facingRight = !this.facingRight;
				if (this.facingRight) {
					this.targetPos.x = World.playerPos.x - World.worldWidth / 2.0f;
					this.targetPos.y = 450.0f + ShipStats.hulls[this.gameObject.type].height;
				} else {
					this.targetPos.x = World.playerPos.x + World.worldWidth / 2.0f - ShipStats.sizes[this.gameObject.type].width;
					this.targetPos.y = 450.0f + ShipStats.hulls[this.gameObject.type].height;
				}
				super.setState(1);
			}
			if (this.gameObject.y >= firingHeight) {
				if (this.bones[3].isFinished()) {
					this.bones[3].advance();
					this.shotsLeft--;
				}
				if (this.shotsLeft <= 0) {
					this.nextAttackTime = super.elapsedTime + 30.0f + 30.0f * super.random.nextFloat();
					super.clearState(8);
				}
			}
		}
	}
	
	public final boolean checkCollision(GameObject obj) {
		return super.collidesWith(obj);
	}
	
	public final boolean hitGround() {
		float groundHeight = World.terrain.heightAt(this.gameObject.x, -this.gameObject.z);
		if (this.gameObject.y + ShipStats.hulls[this.gameObject.type].height < groundHeight) {
			this.gameObject.y = groundHeight - ShipStats.hulls[this.gameObject.type].height;
			return true;
		}
		return false;
	}

}
