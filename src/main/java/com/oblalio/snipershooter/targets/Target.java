/*
 * Abstract hit shape with a position and a radius. The constructor creates its own Vec2 and fills
 * it through set() rather than keeping the caller's reference.
 */
package com.oblalio.snipershooter.targets;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;

public abstract class Target
{
	public Vec2 position;

	public Target(Vec2 position)
	{
		this.position = new Vec2();
		this.position.set(position);
	}

	public void setPosition(Vec2 position)
	{
		this.position.set(position);
	}

	public abstract float getRadius();
	public abstract void setRadius(float radius);

	public abstract void draw(GlRenderer canvas);
	public abstract boolean containsPoint(Vec2 point);
	
	public abstract void scaleRadius(float scale);
}
