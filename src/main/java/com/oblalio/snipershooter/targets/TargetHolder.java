/*
 * Wrapper that always holds a RedCircleTarget and forwards position, radius and draw calls to it.
 */
package com.oblalio.snipershooter.targets;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;

public class TargetHolder
{
  public Target target;
  
	Vec2 tempPoint = new Vec2();

	public long timestamp;
	
	
	public TargetHolder(float radius, Vec2 position)
	{
		target = new RedCircleTarget(radius, position);
	}

	public Vec2 getPosition()
	{
		return target.position;
	}

	public void setPosition(Vec2 position)
	{
		target.setPosition( position );
	}

	public void moveBy(Vec2 delta)
	{
		// The current position is copied into tempPoint first, so add() runs on that scratch
		// vector, and its result becomes the new position.
		tempPoint.set(target.position);
		
		target.setPosition(tempPoint.add(delta));
	}

	public float getRadius()
	{
		return target.getRadius();
	}

	public void setRadius(float radius)
	{
		target.setRadius(radius);
	}

	public void draw(GlRenderer canvas)
	{
		target.draw(canvas);
	}

}
