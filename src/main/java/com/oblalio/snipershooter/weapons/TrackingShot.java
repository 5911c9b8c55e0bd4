package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.WalkingPedestrian;
import com.oblalio.snipershooter.pedestrian.Pedestrian;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;

/**
 * Steps the target along the line from offset3 through startPosition, at speed units per second,
 * until its distance to offset3 stops shrinking.
 */
public class TrackingShot extends Trajectory {

    private Vec2 startVector = new Vec2();
    private Vec2 endVector = new Vec2();
    private Vec2 stepVector = new Vec2();
    private Vec2 movedVector = new Vec2();
    private float speed;
    private Vec2 offset3;

    private Vec2 startPosition;

    private WalkingPedestrian tracker;

    public TrackingShot(Context c, GlRenderer g,Direction dir, float frameSpeed, float s, Vec2 o3, Vec2 sp, PersonAppearance appearance){
        super(dir,frameSpeed);

        speed = s;
        offset3 = o3;
        startPosition = sp;
        tracker =  new WalkingPedestrian(c,g,frameSpeed,0,appearance);
    }

    public TrackingShot(Context c, GlRenderer g,Direction dir, float frameSpeed, float s, Vec2 o3, Vec2 sp) {
        this(c,g,dir,frameSpeed,s,o3,sp,PersonAppearance.st_normal);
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
            
            // While the target is still at startPosition no step is taken and the shot goes on.
            if(!pos.equals(startPosition)){
		        startVector.set(startPosition).subtract(offset3);
		        float originalLength = startVector.length();

		        endVector.set(pos).subtract(offset3);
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
                    target.holder.moveTo(stepVector);
		        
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
    public void update(Pedestrian target, long elapsedTime) {
        // Writes offset3 into the Vec2 that target.position holds before the base update runs.
        target.position.set(offset3);
        super.update(target, elapsedTime);
    }

}
