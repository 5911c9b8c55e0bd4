/*
 * Looping 20-frame animation that always uses the normal appearance and its own duration table.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class CellphoneCharacter extends AnimatedSprite
{
    /**
     * Frame 0 holds for 50 × 50 = 2500 ms and frame 9 for 10 × 50 = 500 ms; the other 18 frames
     * last 50 ms each, so one loop takes 2500 + 500 + 900 = 3900 ms.
     */
    float[] frameTimes2 =
    {
        frameScale*50, frameScale, frameScale, frameScale, frameScale,
        frameScale, frameScale, frameScale, frameScale, frameScale*10,
        frameScale, frameScale, frameScale, frameScale, frameScale,
        frameScale, frameScale, frameScale, frameScale, frameScale
    };



    public CellphoneCharacter( Context context, GlRenderer glRenderer, float size, long startOffset )
    {
        super( context, glRenderer, size, startOffset );
        setLooping( true );
        setFrameTimes( frameTimes2 );
    }



    @Override
    public int	getResourceId()
    {
        return	R.drawable.standing_cellphone_1024;
    }



    @Override
    public int	getFrameCount()
    {
        return 20;
    }
}
