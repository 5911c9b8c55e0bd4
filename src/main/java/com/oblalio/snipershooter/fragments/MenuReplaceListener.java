/*
 * Click handler on MainFragment. When the fragment has an activity, it plays the loading sound and
 * puts a new ChapterFragment into main_fragment_container with an open transition.
 */
package com.oblalio.snipershooter.fragments;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.oblalio.snipershooter.activities.MainActivity;
import com.gun.sniper.free.R;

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
        // When owner.getActivity() returns null, neither the sound nor the transaction happens.
        if( owner.getActivity() != null )
        {
            // Play sound
            ((MainActivity) owner.getActivity()).playLoadingClip8();
            // The new ChapterFragment gets no arguments, and commit() schedules the replace rather
            // than running it at once.
            owner.getActivity().getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.main_fragment_container, new ChapterFragment()).commit();
        }
    }
}
