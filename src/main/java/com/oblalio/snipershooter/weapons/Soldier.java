package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.AnimatedSprite;
import com.oblalio.snipershooter.characters.BloodGround;
import com.oblalio.snipershooter.characters.CarDying;
import com.oblalio.snipershooter.characters.DyingFallback;
import com.oblalio.snipershooter.characters.DyingFallbackVariants;
import com.oblalio.snipershooter.characters.DyingKnees;
import com.oblalio.snipershooter.characters.HurtPose;
import com.oblalio.snipershooter.characters.HurtThreeFrameDeath;
import com.oblalio.snipershooter.characters.JumpingGround;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

import java.util.Random;

public class Soldier extends Trajectory {
	boolean fallDeathStarted = false;
	boolean bloodDeathStarted = false;

	private Vec2 extraOffset = new Vec2();
	private Vec2 tmpVector = new Vec2();

	long deathTime;

	long shotStart = -1; // elapsed time when the hit was detected, -1 before.

	// extra death animations
	public boolean hasDeath;
	public boolean hasBlood;
	Pose	type;

	AnimatedSprite dyingAnimation;
	AnimatedSprite bloodDeath;
	AnimatedSprite hitDeath;
	AnimatedSprite fallDeath;

	/** Instantiates a soldier with a random pose. */
	public Soldier() {
		super();
		// Any Pose value can be picked, including ones that createDyingAnimation sends to its
		// default case.
		this.type = this.randomType();
		this.hasDeath = false;
		this.hasBlood = true;
		this.deathTime = -1;
	}

	/**
	 * Creates a soldier with the given pose and optional fall and blood
	 * animations.
	 */
	public Soldier(Pose type, boolean hasDeath, boolean hasBlood, Context context, GlRenderer world, long startOffset, float scale, PersonAppearance appearance) {
		super();
		this.type = type;
		this.createDyingAnimation(this.type, context, world,
				startOffset, scale,appearance);

		this.hasDeath = hasDeath;
		if (this.hasDeath) {
			// The fall animation is half the size of the dying sprite, while blood is drawn at
			// full size.
			this.fallDeath = new HurtPose(context,world, dyingAnimation.getSize()/2, 0);
		}
		this.hasBlood = hasBlood;
		if (this.hasBlood) {
			this.bloodDeath = new BloodGround(context,world, dyingAnimation.getSize(), 0);
		}
		// Always created, whatever hasDeath and hasBlood say.
		this.hitDeath = new HurtThreeFrameDeath(context,world, dyingAnimation.getSize()/2, 0);
		this.deathTime = -1;
	}

	/**
	 * Stored as extraOffset and added to every drawing position below.
	 */
	public void setOffset(Vec2 offset) {
		this.extraOffset.set(offset);

	}

	/** Creates the dying animation for the given pose. */
	private void createDyingAnimation(Pose type, Context context, GlRenderer world, long startOffset, float scale, PersonAppearance appearance) {

		// Poses without their own case, such as parashooter, get the kneeling animation.
		switch (type) {
			case knee:
				this.dyingAnimation = new DyingKnees(context,world, scale, startOffset,appearance);
				break;
			case fallBack:
				this.dyingAnimation = new DyingFallbackVariants(context, world, scale, startOffset,
						appearance);
				break;
			case ground:
				this.dyingAnimation = new JumpingGround(context, world, scale, startOffset);
				break;
			case car:
				this.dyingAnimation = new CarDying(context,world, scale, startOffset, appearance);
				break;
			case sniper_beret:
				this.dyingAnimation = new DyingFallback(context, world, scale, startOffset);
				break;
			default:
				this.dyingAnimation = new DyingKnees(context, world, scale, startOffset,appearance);
		}
	}

	/**
	 * Draws the dying animation at the target's position.
	 * 
	 * @param t
	 * @return true once the animation has finished
	 */
	public boolean drawDyingAnimation(Pedestrian t) {
		// The no-argument soldier has no dying animation to draw, and so never finishes.
		if (this.dyingAnimation == null) {
			return false;
		}
		// Reuses tmpVector so that no vector is allocated each frame.
		this.tmpVector.set(t.position);
		this.tmpVector.add(this.extraOffset);
		this.dyingAnimation.draw(this.tmpVector, this.direction, this.elapsedTime);

		return this.dyingAnimation.isFinished();
	}

	public void updateBlood(Pedestrian t) {

		// Starts the blood animation on the first call only; update restarts it as well.
		if (!this.bloodDeathStarted) {
			this.bloodDeathStarted = true;
			this.bloodDeath.start();
		}

		this.bloodDeath.draw(this.computePosition(t), this.direction, this.elapsedTime);

	}

	/** compute the position of soldiers */
	public Vec2 computePosition(Pedestrian t) {
		this.result.set(t.position);

		if(this.type == Pose.knee){
			// Example at scale 1: a kneeling soldier facing east is drawn 0.26 lower on y and 0.16
			// further on x.
			this.result.y = this.result.y - (t.scale * 0.26f);
			if(this.direction == Direction.east){
                this.result.x = this.result.x + (t.scale * 0.16f);
            }else{
                this.result.x = this.result.x - (t.scale * 0.16f);
            }

		}else{
			this.result.y = this.result.y - (t.scale * 0.26f);

		}
		// The setOffset value is applied after the pose-specific shift.
		result.add(this.extraOffset);
		// Returns the shared result vector, which the next call overwrites.
		return result;
	}

    /** Draws the hit animation at the target's position. */
    public void updateHitDeath(Pedestrian target) {

        if (this.hitDeath != null) {
            this.result.set(target.position);
            this.result.add(this.offset);
            this.result.add(this.extraOffset);

            this.hitDeath.draw(this.result, this.direction, this.elapsedTime);
        }
    }

    /** Draws the fall animation offset from the target. */
    public void updateFallDeath(Pedestrian target) {

        if (!this.fallDeathStarted) {
            this.fallDeath.start();
            this.fallDeathStarted = true;
        }
        // Example at scale 1: the fall animation sits 0.15 along y before the offsets are added.
        this.result.set(0, target.scale * 0.15f);
        this.result.add(this.offset);
        this.result.add(target.position);
        this.result.add(this.extraOffset);
        this.fallDeath.draw(this.result, this.direction, this.elapsedTime);
    }

    /** Starts the soldier and takes over the direction of the target's trajectory. */
    @Override
    public void update(Pedestrian p, long nowTime) {
        // Must run first: it resets startTime and the hit circle before the animations restart.
        super.update(p, nowTime);
        if (p.current != null) {
            // Takes the direction of the pedestrian's current trajectory, if there is one, instead
            // of keeping its own.
            this.direction = p.current.direction;
        }
        // restart all dying animation
        if (this.dyingAnimation != null) {
            this.dyingAnimation.start();
        }
        if (this.bloodDeath != null) {
            this.bloodDeath.start();
        }
        if (this.hitDeath != null) {
            this.hitDeath.start();
        }
        if (this.fallDeath != null) {
            this.fallDeath.start();
        }
    }

    @Override
    public void updateTarget(Pedestrian target, Direction direction) {
        // Nothing is drawn until the hit circle has a positive y.
        if (target.holder.getPosition().y > 0.0) {

            if (this.hasDeath) {
                this.updateFallDeath(target);
            }
            // update blood animation if this soldier can bleed (i.e.
            // drawDyingAnimation was called)
            if (this.hasBlood && this.shotStart > 0) {
                this.updateBlood(target);
            }
            // drawDyingAnimation is the left operand, so the dying sprite is drawn every frame, even
            // after shotStart is set.
            if (this.drawDyingAnimation(target) && this.shotStart < 0.0) {
                // Recorded only once, because the condition requires shotStart to still be
                // negative.
                this.shotStart = this.getElapsed();
            }
            this.updateHitDeath(target);

        }
    }

	/** Picks a random pose. */
	public Pose randomType() {
		int p = new Random().nextInt(Integer.MAX_VALUE);
		return Pose.values()[p % (Pose.values().length)];
	}

}
