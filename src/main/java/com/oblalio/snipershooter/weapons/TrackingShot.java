package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.WalkingPedestrian;
import com.oblalio.snipershooter.pedestrian.Pedestrian;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;

/**
 * Steps the target along the line from start through destination, at speed units per second,
 * until it is as far from start as destination is.
 */
public class TrackingShot extends Trajectory {

    private Vec2 startVector = new Vec2();
    private Vec2 endVector = new Vec2();
    private Vec2 stepVector = new Vec2();
    private Vec2 movedVector = new Vec2();
    private float speed;
    private Vec2 start;

    private Vec2 destination;

    private WalkingPedestrian tracker;

    public TrackingShot(Context c, GlRenderer g,Direction dir, float scale, float speed, Vec2 start, Vec2 destination, PersonAppearance appearance){
        super(dir,scale);

        this.speed = speed;
        this.start = start;
        this.destination = destination;
        tracker =  new WalkingPedestrian(c,g,scale,0,appearance);
    }

    public TrackingShot(Context c, GlRenderer g,Direction dir, float scale, float speed, Vec2 start, Vec2 destination) {
        this(c,g,dir,scale,speed,start,destination,PersonAppearance.st_normal);
    }

    @Override
    public Vec2 getEastOffset(){
        return new Vec2(-0.038f, 0.24f);
    }

    @Override
    public Vec2 getWestOffset(){
        return new Vec2(0.036f, 0.24f);
    }

    //Draws the tracker at the target's position
    @Override
    public void updateTarget(Pedestrian target,Direction d){
        tracker.draw(target.position, d, elapsedTime);
    }

    /**
     * True on timeout or when the distance fails to shrink; false otherwise.
     */
    @Override
    public boolean updateAndCheckDone(Pedestrian target, long elapsedTime, long time) {
        // The base update runs first; its result is ignored.
        super.updateAndCheckDone(target, elapsedTime, time);

        boolean shouldEnd = true;
        if (!isTimedOut(time)) {
            Vec2 pos = target.position;
            
            // While the target is still at destination no step is taken and the shot goes on.
            if(!pos.equals(destination)){
		        startVector.set(destination).subtract(start);
		        float originalLength = startVector.length();

		        endVector.set(pos).subtract(start);
		        float newLength = endVector.length();

		        //Not getting closer to the center ends the shot
		        if (newLength < originalLength) {

		            // Step length is speed * elapsedTime / 1000, with elapsedTime in ms. For
		            // example, speed 0.5 and 20 ms give 0.01. originalLength is never zero here,
		            // since newLength would have to be negative.
		            stepVector.set(startVector).scale(speed * elapsedTime / originalLength / 1000);

		            movedVector.set(pos).add(stepVector);
		            // From here target.position is this shot's movedVector object, so a later set
		            // on either changes both.
		            target.position = movedVector;
                    target.holder.moveBy(stepVector);
		        
	        	}else{
                    return shouldEnd;
                }
            }
            shouldEnd = false;
        }
        return shouldEnd;
    }

    //Moves the target to the center point before the base update
    @Override
    public void update(Pedestrian target, long nowTime) {
        // Writes start into the Vec2 that target.position holds before the base update runs.
        target.position.set(start);
        super.update(target, nowTime);
    }

}
