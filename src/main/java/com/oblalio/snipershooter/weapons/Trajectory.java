package com.oblalio.snipershooter.weapons;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

/**
 * A trajectory "manages" and "configures" a pawn. Thus, all position changes
 * from a pawn should go through a trajectory. For example, if a soldier comes
 * down from a parachute, the trajectory should control the vertical position of
 * the soldier.
 */
public abstract class Trajectory {
    public Direction direction;
    public long elapsedTime;
    public Vec2 offset = new Vec2();
    protected long lifetime;
    protected long startTime;
    protected Vec2 result = new Vec2();
    protected long pauseTime;
    private Vec2 rotation = new Vec2();
    private Vec2 zero = new Vec2(0, 0);

    /**
     * Instantiates a new trajectory.
     */
    public Trajectory() {
        // A lifetime of -1 means never timing out, because isTimedOut only counts positive
        // lifetimes.
        this.lifetime = -1;
        this.startTime = 0;
        this.pauseTime = 0;
        this.offset = new Vec2(0, 0);
        this.direction = Direction.none;
    }

    /**
     * Instantiates a new trajectory.
     *
     * @param direction the direction
     * @param scale the scale
     */
    public Trajectory(Direction direction, float scale) {
        // Must be set before computeOffset, which picks the offset from the direction.
        this.direction = direction;
        // Copied because computeOffset returns the shared result vector, which later calls
        // overwrite. Overrides run before subclass fields are assigned, so they may only use
        // constants and this class's fields.
        this.offset.set(this.computeOffset(scale));
        this.lifetime = -1;
        this.startTime = 0;
        this.pauseTime = 0;
    }

    /**
     * Instantiates a new trajectory.
     *
     * @param direction the direction
     * @param scale the scale
     * @param lifetime the lifetime
     */
    public Trajectory(Direction direction, float scale, long lifetime) {
        this(direction, scale);
        this.lifetime = lifetime;
    }

    /** Extend to specify the offsets from the base weapon location. */
    public Vec2 computeOffset(float scale) {
        // East is the default, so Direction.none and any unlisted direction use the east offset.
        this.rotation.set(this.getEastOffset());
        if (this.direction == Direction.east) {
            this.rotation.set(this.getEastOffset());
        } else if (this.direction == Direction.west) {
            this.rotation.set(this.getWestOffset());
        } else if (this.direction == Direction.north) {
            this.rotation.set(this.getNorthOffset());
        } else if (this.direction == Direction.south) {
            this.rotation.set(this.getSouthOffset());
        } else if (this.direction == Direction.northeast) {
            this.rotation.set(this.getNortheastOffset());
        } else if (this.direction == Direction.southeast) {
            this.rotation.set(this.getSoutheastOffset());
        } else if (this.direction == Direction.northwest) {
            this.rotation.set(this.getNorthwestOffset());
        } else if (this.direction == Direction.southwest) {
            this.rotation.set(this.getSouthwestOffset());
        }
        // The returned vector is the shared result field; callers that keep it must copy it.
        this.result.set(rotation);
        // Example: an east offset of (0.15, -0.32) at scale 2 gives (0.3, -0.64).
        return this.result.scale(scale);
    }

    public Vec2 getEastOffset() {
        // One shared vector for all zero offsets; callers must not modify it.
        return zero;
    }

    public Vec2 getWestOffset() {
        return zero;
    }

    public Vec2 getNorthOffset() {
        return zero;
    }

    public Vec2 getSouthOffset() {
        return zero;
    }

    // diagonal
    public Vec2 getNortheastOffset() {
        return zero;
    }

    public Vec2 getNorthwestOffset() {
        return zero;
    }

    public Vec2 getSoutheastOffset() {
        return zero;
    }

    public Vec2 getSouthwestOffset() {
        return zero;
    }
    /**
     * Updates the target&apos;s internals once. The pawn will not be drawn but it can
     * be manipulated.
     * 
     * @param target
     * @return true if the Trajectory should be discarded.
     */
    public boolean updateAndCheckDone(Pedestrian target, long elapsedTime, long nowTime) {
        // The base version only checks the lifetime; subclasses add movement.
        return this.isTimedOut(nowTime);
    }

    /** Perform the necessary updates and active changes. */
    public void update(Pedestrian p, long nowTime) {
        // Restarts the lifetime and getElapsed from this moment.
        this.startTime = nowTime;
        this.result.set(p.position);
        // The hit circle moves to position plus offset; result is reused as scratch space.
        p.holder.setPosition(this.result.add(this.offset));
    }

    /** Hook for subclasses; does nothing by default. */
    public void onPrepare(Pedestrian target) {

    }

    /** Returns true if the lifetime has been reached. */
    public boolean isTimedOut(long nowTime) {
        // Strictly greater: with start 1000 and lifetime 500, the trajectory times out at 1501,
        // not 1500.
        return this.lifetime > 0.0 && (nowTime - this.startTime) > this.lifetime;
    }

    /** Draws the target; debug builds also draw its hit circle. */
    public void draw(Pedestrian target, GlRenderer world) {
        if (DebugFlags.isDebugBuild()) {
            // Drawn before the sprite, so the sprite covers the marker.
            target.holder.draw(world);
        }
        this.updateTarget(target, this.direction);
    }

    public abstract void updateTarget(Pedestrian t, Direction drawDirection);

    /**
     * Returns the number of millis that have elapsed since the most recent resume.
     */
    public long getElapsed() {
        // Uses the wall clock, unlike isTimedOut, which uses the caller's nowTime.
        return System.currentTimeMillis() - this.startTime - this.pauseTime;
    }

    /** Gets the effective start time of this Trajectory. */
    public long getStartTime() {
        return this.startTime;
    }
}
