/*
 * Looping 45-frame standing animation that uses the same sheet for every appearance; with no
 * duration table it runs at the base rate of one frame per frameScale, 50 ms.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class	BeretStandingCharacter extends AnimatedSprite
{
    public BeretStandingCharacter( Context context, GlRenderer glRenderer, float size, long startOffset, PersonAppearance appearance )
    {
        super( context, glRenderer, size, startOffset, appearance );
        setLooping( true );
    }



    @Override
    public int getResourceId()
    {
        return R.drawable.standing_sniper_beret_1024;
    }



    @Override
    public int getFrameCount()
    {
        return 45;
    }
}
