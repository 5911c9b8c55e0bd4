/*
 * Places two Bystander sprites around a center point. Each side's position is the center plus that
 * side's offset times scale, and refresh writes it into the bystander's holder along with a radius
 * of 0.073 times scale. Subclasses override the offset getters, which by default both return the
 * shared offset field.
 */
package com.oblalio.snipershooter.scenes;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.pedestrian.Bystander;

public abstract class BaseSprite
{
    Vec2 origin = new Vec2();
    Vec2 anchor = new Vec2();
    Vec2 scratch = new Vec2();
    Vec2 workVector = new Vec2();
    Vec2 offset = new Vec2();
    float scale;

    protected Bystander leftSprite;
    protected Bystander rightSprite;

    long startTime;

    public BaseSprite(Vec2 center, float scale, Bystander innocent, Bystander culprit)
    {
        origin.set(center);
        this.scale = scale;

        leftSprite = innocent;
        rightSprite = culprit;

        // A negative value marks the start time as unset; setStartTimeIfUnset keeps only the first
        // stamp it receives.
        startTime = -1;

        refresh();
    }

    public void refresh()
    {
        leftSprite.holder.setPosition(getLeftPosition());
        rightSprite.holder.setPosition(getRightPosition());

        leftSprite.holder.setRadius(scale * 0.073f);
        rightSprite.holder.setRadius(scale * 0.073f);
    }

    public Vec2 getLeftPosition()
    {
        // The result is the shared scratch vector, so the next call to either position getter
        // overwrites it.
        scratch.set(origin);
        workVector.set(getLeftOffset()).scale(scale);
        return scratch.add(workVector);
    }

    public Vec2 getRightPosition()
    {
        scratch.set(origin);
        workVector.set(getRightOffset()).scale(scale);
        return scratch.add(workVector);
    }

    public Vec2 getLeftOffset()
    {
        return offset;
    }

    public Vec2 getRightOffset()
    {
        return offset;
    }

    public void setStartTimeIfUnset(long timeStamp)
    {
        if (startTime < 0)
            startTime = timeStamp;
    }
}
