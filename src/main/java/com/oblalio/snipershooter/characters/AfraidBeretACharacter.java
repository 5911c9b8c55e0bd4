/*
 * Plays a 32-frame talking animation from one sprite sheet a single time, without looping, and
 * draws it facing the opposite way to the direction it is given.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.gun.sniper.free.R;

public class AfraidBeretACharacter extends AnimatedSprite
{
    /**
     * Each entry is 1.6 × frameScale = 1.6 × 50 = 80 ms, so the 32 frames play in 2560 ms and the
     * last frame then stays on screen.
     */
    float[] frameTimes3 =
    {
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f
    };



    public AfraidBeretACharacter( Context context, GlRenderer glRenderer, float size, long startOffset, PersonAppearance appearance )
    {
        super( context, glRenderer, size, startOffset, appearance );
        setFrameTimes( frameTimes3 );
    }



    @Override
    public int getResourceId()
    {
        return R.drawable.talking_afraid_beret_a_1024;
    }



    @Override
    public int getFrameCount()
    {
        return 32;
    }



    @Override
    public void draw( Vec2 position, Direction direction, long deltaTimeMs )
    {
        // AnimatedSprite.draw mirrors only for west, so swapping west and east flips this sheet's
        // facing; any direction other than west becomes west and is drawn mirrored.
        direction = ( ( direction == Direction.west )?Direction.east:Direction.west );
        super.draw( position, direction, deltaTimeMs );
    }
}
