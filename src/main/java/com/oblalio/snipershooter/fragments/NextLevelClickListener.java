/*
 * Click handler for the victory screen's next button. It plays the loading sound when the activity
 * is set. It then replaces the main container with one of two screens: an ObjectiveFragment for
 * the following level, or, after the chapter's last level, a ChapterCompletedFragment for the same
 * chapter. Failures are tracked through AnalyticsTracker under the label mission_failed_retry.
 * Exceptions are swallowed there and Errors are rethrown.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.data.GameData;
import com.gun.sniper.free.R;

class NextLevelClickListener implements View.OnClickListener
{

    final MissionAccomplishedFragment owner;


    NextLevelClickListener( final MissionAccomplishedFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        try	// Catch any problem for analytics
            {
            // Play sound
            if( owner.activity != null )
                owner.activity.playLoadingClip8();

            // Check if there is another level on this chapter
            if( owner.level + 1 <= GameData.LEVELS_PER_CHAPTER )
            {
                // Create bundle to hold chapter,level
                Bundle storeBundle = new Bundle();
                // Five levels per chapter, matching the running level count: level 4
                // leads to level 5, and level 5 leads to chapter completion.
                storeBundle.putInt( "GameFragment.chapter", owner.chapter );
                // For example, a win at chapter 3 level 2 sends chapter 3, level 3. The keys are
                // the same ones MissionAccomplishedFragment reads from its arguments.
                storeBundle.putInt( "GameFragment.level", owner.level + 1 );

                // Replace with Objective fragment
                Fragment newFragment = new ObjectiveFragment();
                newFragment.setArguments( storeBundle );

                owner.getFragmentManager().beginTransaction()
                        .setTransition( FragmentTransaction.TRANSIT_FRAGMENT_OPEN )
                        .replace(R.id.main_fragment_container, newFragment )
                        .commit();
            }
            else
            {
                // Create bundle
                Bundle bundle = new Bundle();
                // Only the chapter is added here; the bundle carries no level key.
                bundle.putInt( "GameFragment.chapter", owner.chapter );

                // Replace with ChapterCompleted fragment
                Fragment newFragment = new ChapterCompletedFragment();
                newFragment.setArguments( bundle );

                owner.getFragmentManager().beginTransaction()
                        .setTransition( FragmentTransaction.TRANSIT_FRAGMENT_OPEN )
                        .replace(R.id.main_fragment_container, newFragment )
                        .commit();
            }
        }
        catch( Exception e )
        {
            if( DebugFlags.isDebugBuild() )
                e.printStackTrace();
            AnalyticsTracker.getInstance( owner.activity ).trackError(
                    getClass().getName(), "mission_failed_retry", e );
        }
        catch( Error e )
        {
            if( DebugFlags.isDebugBuild() )
                e.printStackTrace();
            AnalyticsTracker.getInstance( owner.activity ).trackError(
                    getClass().getName(), "mission_failed_retry", e );
            throw e;
        }
    }
}
