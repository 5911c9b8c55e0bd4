/*
 * Click handler for the retry button. It plays the loading sound when the activity is set, then
 * replaces the main container with an ObjectiveFragment for the same chapter and level.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.gun.sniper.free.R;

class RetryClickListener implements View.OnClickListener
{

    final MissionAccomplishedFragment owner;


    RetryClickListener( final MissionAccomplishedFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        if( owner.activity != null )
        {
            // Play sound
            owner.activity.playLoadingClip8();
        }

        // Same keys that MissionAccomplishedFragment reads in onCreate().
        Bundle storeBundle = new Bundle();
        storeBundle.putInt( "GameFragment.chapter", owner.chapter );
        storeBundle.putInt( "GameFragment.level", owner.level );

        Fragment newFragment = new ObjectiveFragment();
        newFragment.setArguments( storeBundle );

        // No try/catch surrounds this transaction, so a failure here propagates out of onClick().
        owner.getFragmentManager().beginTransaction()
                .setTransition( FragmentTransaction.TRANSIT_FRAGMENT_OPEN )
                .replace(R.id.main_fragment_container, newFragment ).commit();
    }
}
