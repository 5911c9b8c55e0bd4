/*
 * Plays a 32-frame irritated talking animation a single time at a steady rate, without looping;
 * unlike the afraid characters it keeps the facing it is given.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class IrritatedCharacter extends AnimatedSprite
{
    /**
     * Each entry is 1.6 × frameScale = 80 ms, so the clip runs for 2560 ms; after that
     * AnimatedSprite.draw keeps showing frame 31 because looping stays off.
     */
    float[] frameTimes6 =
    {
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f, frameScale*1.6f,
        frameScale*1.6f, frameScale*1.6f, frameScale*1.6f
    };



    public IrritatedCharacter( Context context, GlRenderer glRenderer, float size, long startOffset, PersonAppearance appearance )
    {
        super( context, glRenderer, size, startOffset, appearance );
        setFrameTimes( frameTimes6 );
    }



    @Override
    public int getResourceId()
    {
        return R.drawable.talking_irritated_a_1024;
    }



    @Override
    public int getFrameCount()
    {
        return 32;
    }
}
