/*
 * Drives a parachute landing. Each check passes a fixed, scaled offset to the target's moveTo and
 * reports done only after the started ParachuteLanding sprite finishes. The first finished check
 * adds one ParashooterLayer to the level. update hands the pedestrian a fall-back dying Soldier,
 * offset according to the facing direction.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.AnimatedSprite;
import com.oblalio.snipershooter.characters.ParachuteLanding;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.ParashooterLayer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

/**
 * Plays a landing animation, then adds a parashooter layer once and hands the
 * target a fall-back dying soldier.
 */
public class FallBackUnit extends Trajectory {

	private AnimatedSprite walker;
	private Vec2 positionOffset = new Vec2();
	private Vec2 aimPosition = new Vec2();
	boolean fired;;
	private Direction facing;
	private Level level;
	private Context context;
	private GlRenderer world;
	private Soldier deathUnit;

	public FallBackUnit(Direction direc, float scale, Context context, GlRenderer world,
			long startTime, float unitScale, PersonAppearance appearance,
            Direction facing, Level level) {
	    super(direc, scale);

		this.walker = new ParachuteLanding(context,world, unitScale * 1.8f, startTime, appearance);
		// The fall-back pose gives this soldier a DyingFallbackVariants animation with blood, but
		// no extra fall sprite.
		this.deathUnit = new Soldier(Pose.fallBack, false, true, context, world, startTime, unitScale, appearance);
	    this.walker.start();

	    this.facing = facing;
	    this.level = level;
        this.context = context;
        this.world = world;
	}

	@Override
	public Vec2 computeOffset(float scale) {
		// The offset is the same for every direction; scale 2 gives (0.36, -0.324). The returned
		// vector is the shared result field, so a later call overwrites it.
		this.result.set(0.17999999f * scale, -0.162f * scale);
		return this.result;
	}

	public Vec2 computeAim(Pedestrian target) {
		return this.computeOffset(target.scale);
	}

	public boolean updateAndCheckDone(Pedestrian t, long elapsedTime,
	        long nowTime) {
		boolean done = true;

	    t.moveTo(this.computeAim(t));
	    if (this.walker.isFinished()) {
	        if (!this.fired) {

	            // add a parashooter layer next to the target
	            if (this.level != null) {
                    // With scale 1 and position (2, 3), the offset is (-0.4608, -0.6192), which
                    // places the layer at (1.5392, 2.3808). The layer is drawn at 0.9 times the
                    // target's scale.
                    Vec2 offset = new Vec2(-.256f * 1.8f * t.scale,
                            (1.8f) * -.344f * t.scale);
                    offset.add(t.position);
	                ParashooterLayer parasho = new ParashooterLayer(this.context, this.world,
	                        0.9f * t.scale, offset);
	                this.level.addDrawer(parasho);
	            }
	            // Set even when there is no level, so the layer is never added later.
	            this.fired = true;
	        }

	    } else {
	        done = false;
	    }

	    return done;
	}

	@Override
    public void updateTarget(Pedestrian p, Direction d) {
		// positionOffset stays at zero in this class, so the landing sprite is drawn at the
		// pedestrian's own position.
		this.aimPosition.set(p.position).add(this.positionOffset);
		this.walker.draw(this.aimPosition, d, this.elapsedTime);
	}

	public void update(Pedestrian p, long nowTime) {
		super.update(p, nowTime);

        // With scale 1, an east-facing soldier is offset by (0.4, -0.45); any other facing gets
        // (0.15, -0.45).
        Vec2 offset = this.facing == Direction.east ? new Vec2(0.4f * p.scale, p.scale * -0.45f)
                : new Vec2(0.15f * p.scale, p.scale * -0.45f);
        this.deathUnit.setOffset(offset);
        // The pedestrian's exit is replaced by the fall-back dying soldier on every update.
        p.exit = this.deathUnit;
	}
}
