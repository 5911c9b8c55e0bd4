package com.oblalio.snipershooter.fragments;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.oblalio.snipershooter.activities.MainActivity;
import com.gun.sniper.free.R;

/**
 * Click handler that plays the loading clip, then replaces the main fragment container with a new
 * ChapterFragment.
 */
class MenuReplaceListener implements View.OnClickListener
{

    final MainFragment owner;


    MenuReplaceListener( final MainFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        // When owner.c() returns null, neither the sound nor the transaction happens.
        if( (MainActivity) owner.c() != null )
        {
            // Play sound
            ((MainActivity) owner.c()).playLoadingClip8();
            owner.c().e().a()
                    .a(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .a(R.id.main_fragment_container, new ChapterFragment()).a();
        }
    }
}
