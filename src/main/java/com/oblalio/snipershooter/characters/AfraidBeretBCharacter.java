/*
 * Plays the second 32-frame afraid talking sheet a single time, without looping, and, like the
 * first variant, draws it facing the opposite way to the direction it is given.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.gun.sniper.free.R;

public class AfraidBeretBCharacter extends AnimatedSprite
{
    /**
     * Every entry is 1.6 × 50 = 80 ms, so one pass over the 32 frames takes 2560 ms, after which
     * the final frame is held.
     */
    float[] frameTimes4 =
    {
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f
    };



    public AfraidBeretBCharacter( Context context, GlRenderer glRenderer, float size, long startOffset, PersonAppearance appearance )
    {
        super( context, glRenderer, size, startOffset, appearance );
        setFrameTimes( frameTimes4 );
    }



    @Override
    public int getResourceId()
    {
        return R.drawable.talking_afraid_beret_b_1024;
    }



    @Override
    public int getFrameCount()
    {
        return 32;
    }



    @Override
    public void draw( Vec2 position, Direction direction, long deltaTimeMs )
    {
        // draw in the base class mirrors only on west, so this swap reverses the facing; any
        // direction that is not west is turned into west and drawn mirrored.
        direction = ( ( direction == Direction.west )?Direction.east:Direction.west );
        super.draw( position, direction, deltaTimeMs );
    }
}
