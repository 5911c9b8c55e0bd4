/*
 * Circular Target drawn in solid red. A point counts as inside when its distance from the center
 * is at most the radius.
 */
package com.oblalio.snipershooter.targets;

import com.oblalio.gl.Color;
import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;

public class RedCircleTarget extends Target
{

	private Vec2 centerPoint = new Vec2();
	private float radius;

	public RedCircleTarget(float radius, Vec2 position)
	{
		super(position);

		this.radius = radius;
	}

	@Override
	public float getRadius()
	{
		return radius;
	}

	@Override
	public boolean containsPoint(Vec2 point)
	{
		// The point is copied into the reusable centerPoint field, so subtract() is called on that
		// field rather than on the caller's vector.
		centerPoint.x = point.x;
		centerPoint.y = point.y;

		float distance = centerPoint.subtract(position).length();
		// The boundary counts as inside: with radius 0.5 at (0,0), the point (0.3,0.4) is at
		// distance 0.5 and is contained.
		return distance <= radius;
	}

	@Override
	public void draw(GlRenderer canvas)
	{
		canvas.drawCircle(position,radius, new Color(1,0,0));
	}

	@Override
	public void setRadius(float radius)
	{
		this.radius = radius;
	}

	@Override
	public void scaleRadius(float scale)
	{
		this.radius *= scale;
	}
}
