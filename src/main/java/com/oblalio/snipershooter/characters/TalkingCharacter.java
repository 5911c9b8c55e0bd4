/*
 * Looping 29-frame talking animation whose sprite sheet is chosen by appearance and whose duration
 * table contains two long pauses.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class	TalkingCharacter extends AnimatedSprite
{
    /**
     * Frames 0 and 6 hold for 50 × 50 = 2500 ms, frames 11, 12, 25, 26 and 27 last 60 ms, and the
     * other 22 frames last 100 ms, so one loop takes 5000 + 300 + 2200 = 7500 ms.
     */
    float[] frameTimes5 =
    {
        frameScale*50, frameScale*2,  frameScale*2,  frameScale*2,  frameScale*2,
        frameScale*2, frameScale*50, frameScale*2,  frameScale*2,  frameScale*2,
        frameScale*2, frameScale*1.2f, frameScale*1.2f,  frameScale*2,  frameScale*2,
        frameScale*2, frameScale*2,  frameScale*2,  frameScale*2,  frameScale*2,
        frameScale*2, frameScale*2,  frameScale*2,  frameScale*2,  frameScale*2,
        frameScale*1.2f, frameScale*1.2f, frameScale*1.2f,  frameScale*2
    };



    public TalkingCharacter( Context context, GlRenderer glRenderer, float size, long startOffset, PersonAppearance appearance )
    {
        super( context, glRenderer, size, startOffset, appearance );
        setLooping( true );
        // Every branch installs frameTimes5, so timing is the same for all appearances; only the
        // sheet varies with them.
        switch ( this.appearance )
        {
            case st_normal:
            {
                setFrameTimes( frameTimes5 );
            }
            break;

            case st_bluecap:
            {
                setFrameTimes( frameTimes5 );
            }
            break;

            default:
            {
                setFrameTimes( frameTimes5 );
            }
            break;
        }
    }



    @Override
    public int	getResourceId()
    {
        int	resource = R.drawable.talking_1024;
        // Only st_bluecap selects a different sheet; every other appearance uses the plain talking
        // sheet.
        switch ( appearance )
        {
            case st_bluecap:
            {
                resource = R.drawable.talking_bluecap_1024;
            }
            break;

            default:
                break;
        }
        return	resource;
    }



    @Override
    public int	getFrameCount()
    {
        return 29;
    }
}
