/*
 * Looping 40-frame standing animation at the base rate of 50 ms per frame, with the sprite sheet
 * chosen by appearance.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class	StandingCharacter extends AnimatedSprite
{
    public StandingCharacter( Context context, GlRenderer glRenderer, float size, long startOffset, PersonAppearance appearance )
    {
        super( context, glRenderer, size, startOffset, appearance );
        setLooping( true );
    }



    @Override
    public int getResourceId()
    {
        int drawable = R.drawable.standing_1024;

        // Any appearance other than sunglasses or ak47 uses the plain sheet; each of the three
        // sheets must hold 40 frames in the row layout that buildFrames expects.
        if ( appearance == PersonAppearance.st_sunglasses )
        {
            drawable = R.drawable.standing_sunglasses_1024;
        }
        else if ( appearance == PersonAppearance.st_ak47 )
        {
            drawable = R.drawable.standing_ak47_1024;
        }

        return drawable;
    }



    @Override
    public int getFrameCount()
    {
        return 40;
    }
}
