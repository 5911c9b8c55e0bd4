package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.AnimatedSprite;
import com.oblalio.snipershooter.characters.TalkingCharacter;
import com.oblalio.snipershooter.pedestrian.Pedestrian;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;

/**
 * Shot that keeps a talking helper animation on the target and sets the target's position from
 * aimFor on every update.
 */
public class DirectedShot extends Trajectory {	
	private AnimatedSprite helper;
	
	public DirectedShot(Direction dir, float initialWidth, Context context, GlRenderer glRenderer, long elapsedTime, float frameSpeed, PersonAppearance appearance) {
		direction = dir;
		offset.set(computeOffset(initialWidth));		

		// The helper is started here, so it animates from construction on; updateTarget only draws
		// it.
		helper = new TalkingCharacter(context, glRenderer, frameSpeed, 0, appearance);
		helper.start();
		
	}	
	
	@Override
	public Vec2 getEastOffset() {
		result.set(-0.036f, 0.245f);
		return result;
	}
	
	@Override
	public Vec2 getWestOffset() {
		result.set(0.036f, 0.245f);
		return result;
	}
	
	
	/**
	 * The head point for a blue cap: the offset facing his direction, in sprite units like the
	 * east and west offsets, scaled by his size and added to his position.
	 */
	public Vec2 aimAtTarget(Pedestrian t){
		if(direction == Direction.east)
			result.set(0.16f,0.245f);
		else if(direction == Direction.west)
			result.set(-0.16f,0.245f);

		return result.scale(t.scale).add(t.position);
	}

	/**
	 * Only the st_bluecap appearance goes through aimAtTarget; every other appearance uses
	 * headOffset of the head.
	 */
	public Vec2 aimFor(Pedestrian t){
		if(t.appearance == PersonAppearance.st_bluecap)
			return aimAtTarget(t);
		else{
			return headOffset(t.position);
		}
	}
	
	/**
	 * The head point: this shot's offset from the given position.
	 */
	public Vec2 headOffset(Vec2 position){
		return result.set(offset).add(position);
	}

	/**
	 * Moves the target's hit circle to its aim point on every call; the shot ends only when it
	 * has timed out.
	 */
	@Override
	public boolean updateAndCheckDone(Pedestrian target, long elapsedTime,long time) {
		target.holder.setPosition(aimFor(target));
		return isTimedOut(time);
	}
	
	public void applyNormal(Pedestrian p){
		helper.draw(p.position, direction, elapsedTime);
	}
	
	public void applyDirectional(Pedestrian p){ 
		helper.draw(p.position, direction, elapsedTime);
	}

	@Override
	public void updateTarget(Pedestrian p, Direction d) {
		// Any direction other than east and west, including none, takes applyNormal.
		switch(d){
			case east:
				applyNormal(p);
				break;
			case west:
				applyDirectional(p);
				break;
			default:applyNormal(p);
			
		}
	}
	
}
