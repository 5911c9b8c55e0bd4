/*
 * Hosts each game screen as a fragment swapped into one container, and owns the background music
 * and four voice clips. onCreate shows the main screen. onResume creates any of the music and
 * clips that are null and starts a one-off background preload of the sound manager. onPause
 * releases them all, nulls the fields and shuts the sound manager down, so the next resume builds
 * them again. onBackPressed maps the current fragment to the screen it returns to, and asks for
 * confirmation before quitting or leaving a chapter. Lifecycle exceptions are reported instead of
 * crashing, while Errors are reported and then rethrown.
 */
package com.oblalio.snipershooter.activities;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.SoundManager;
import com.oblalio.snipershooter.dialog.GenericDialog;
import com.oblalio.snipershooter.fragments.ChapterCompletedFragment;
import com.oblalio.snipershooter.fragments.ChapterFragment;
import com.oblalio.snipershooter.fragments.GameFragment;
import com.oblalio.snipershooter.fragments.MainFragment;
import com.oblalio.snipershooter.fragments.MissionAccomplishedFragment;
import com.oblalio.snipershooter.fragments.MissionFailedFragment;
import com.oblalio.snipershooter.fragments.ObjectiveFragment;
import com.oblalio.snipershooter.fragments.OptionsFragment;
import com.oblalio.snipershooter.fragments.ShopFragment;
import com.oblalio.snipershooter.imaging.FxPlayer;
import com.gun.sniper.free.R;

public class MainActivity extends FragmentActivity
{
    /**
     * True until preloading has started. It is static, so preloading runs once per process, not
     * once per activity instance.
     */
    static private boolean preloadPending = true;

    /**
     * Looping background track, exposed through getMusic; it is null between onPause and the next
     * onResume, so callers must check for null.
     */
    private MediaPlayer music;
    /**
     * Voice clips built in onResume and released in onPause; the play methods below do nothing
     * while their clip is null.
     */
    private FxPlayer yesClip;
    private FxPlayer rogerClip;
    private FxPlayer loadingClip8;
    private FxPlayer loadingClip2;
    /**
     * Built on first use and then reused, so repeated back presses bring up the same chapter-leave
     * dialog instead of stacking new ones.
     */
    private GenericDialog confirmDialog;


    public void playYesClip()
    {
        if ( yesClip != null )
        {
            yesClip.play();
        }
    }



    public void playRogerClip()
    {
        if ( rogerClip != null )
        {
            rogerClip.play();
        }
    }



    public void playLoadingClip8()
    {
        if ( loadingClip8 != null )
        {
            loadingClip8.play();
        }
    }



    public void playLoadingClip2()
    {
        if ( loadingClip2 != null )
        {
            loadingClip2.play();
        }
    }



    @Override
    protected	void onStart()
    {
        super.onStart();

        // Pairs with endSession in onStop, so the analytics session spans the time the activity is
        // started.
        AnalyticsTracker.getInstance( this ).startSession( this );
        AnalyticsTracker.getInstance( this ).trackAppOpen();
    }



    @Override
    protected	void onStop()
    {
        super.onStop();

        AnalyticsTracker.getInstance( this ).endSession( this );
        AnalyticsTracker.getInstance( this ).trackAppClose();
    }



    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // An Exception is printed in debug builds and reported, leaving the activity without its
        // main screen; an Error is reported and rethrown so it still ends the process.
        try
        {
            setContentView( R.layout.main );
            // Volume keys adjust the music stream while this activity is in front.
            setVolumeControlStream( AudioManager.STREAM_MUSIC );
            getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

            // replace swaps out any fragment already in the container, for example one restored
            // after recreation; no back stack entry is added, so back navigation is left to
            // onBackPressed.
            getSupportFragmentManager().beginTransaction().replace( R.id.main_fragment_container, new MainFragment() ).commit();
        }
        catch ( Exception exception )
        {
            if ( DebugFlags.isDebugBuild() )
            {
                exception.printStackTrace();
            }

            AnalyticsTracker.getInstance( this ).trackError( getClass().getName(), "onCreate", exception );
        }
        catch ( Error error )
        {
            if ( DebugFlags.isDebugBuild() )
            {
                error.printStackTrace();
            }

            AnalyticsTracker.getInstance( this ).trackError( getClass().getName(), "onCreate", error );

            throw error;
        }
    }



    @Override
    protected void onResume()
    {
        super.onResume();

        try
        {
            // Each resource is built only when null, so a resume with no pause before it does not
            // replace a live player.
            if ( music == null )
            {
                // MediaPlayer.create returns null when it cannot create the player, and setLooping
                // would then throw; the catch below reports it and the clips after it are not
                // created on this resume.
                music = MediaPlayer.create( this, R.raw.music );
                music.setLooping( true );
            }

            if ( yesClip == null )
            {
                yesClip = FxPlayer.create( this, R.raw.yes_alto );
            }

            if ( rogerClip == null )
            {
                rogerClip = FxPlayer.create( this, R.raw.roger_alto );
            }

            if ( loadingClip8 == null )
            {
                loadingClip8 = FxPlayer.create( this, R.raw.loading_8 );
            }

            if ( loadingClip2 == null )
            {
                loadingClip2 = FxPlayer.create( this, R.raw.loading_2 );
            }

            // Runs on every resume, but the static flag in startPreloading lets only the first one
            // start a thread.
            startPreloading();
        }
        catch ( Exception exception )
        {
            if ( DebugFlags.isDebugBuild() )
            {
                exception.printStackTrace();
            }

            AnalyticsTracker.getInstance( this ).trackError( getClass().getName(), "onResume", exception );
        }
        catch ( Error error )
        {
            if ( DebugFlags.isDebugBuild() )
            {
                error.printStackTrace();
            }

            AnalyticsTracker.getInstance( this ).trackError( getClass().getName(), "onResume", error );

            throw error;
        }
    }



    @Override
    protected void onPause()
    {
        try
        {
            super.onPause();

            if ( music != null )
            {
                music.release();
            }

            // Nulling after release makes the play methods skip the clips and lets onResume
            // recreate them.
            music = null;

            if ( yesClip != null )
            {
                yesClip.release();
            }

            yesClip = null;

            if ( rogerClip != null )
            {
                rogerClip.release();
            }

            rogerClip = null;

            if ( loadingClip8 != null )
            {
                loadingClip8.release();
            }

            loadingClip8 = null;

            if ( loadingClip2 != null )
            {
                loadingClip2.release();
            }

            loadingClip2 = null;

            // The shared sound manager is stopped together with the players; its initialization is
            // started from startPreloading.
            SoundManager.getInstance( this ).shutdown();
        }
        catch ( Exception exception )
        {
            if ( DebugFlags.isDebugBuild() )
            {
                exception.printStackTrace();
            }

            AnalyticsTracker.getInstance( this ).trackError( getClass().getName(), "onPause", exception );
        }
        catch ( Error error )
        {
            if ( DebugFlags.isDebugBuild() )
            {
                error.printStackTrace();
            }

            AnalyticsTracker.getInstance( this ).trackError( getClass().getName(), "onPause", error );

            throw error;
        }
    }



    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        // The fragment now in the container decides how the menu key and back presses are handled.
        Fragment fragment = getSupportFragmentManager().findFragmentById( R.id.main_fragment_container );

        if ( fragment instanceof GameFragment )
        {
            // Menu opens the pause menu during play; the key is still passed to super below, so
            // default handling runs too.
            if ( keyCode == KeyEvent.KEYCODE_MENU )
            {
                ( ( GameFragment ) fragment ).showPauseMenu();
            }
        }

        return super.onKeyDown( keyCode, event );
    }



    @Override
    public void onBackPressed()
    {

        // Each branch either picks the screen that replaces the current one, or shows a dialog or
        // the pause menu and returns early, which also skips the loading clip.
        Fragment nextFragment = null;
        Fragment fragment = getSupportFragmentManager().findFragmentById( R.id.main_fragment_container );

        if(fragment instanceof ChapterFragment) {
            nextFragment = new MainFragment();
        } else if(fragment instanceof GameFragment) {
            ((GameFragment) fragment).showPauseMenu();
            return;
        } else if(fragment instanceof MissionFailedFragment ||
                  fragment instanceof MissionAccomplishedFragment ||
                  fragment instanceof ObjectiveFragment) {

            // Backing out of the level 1 objective goes straight to chapter selection; at any
            // later level, and on the mission result screens, leaving would lose chapter progress,
            // so a confirmation dialog is shown instead.
            if(fragment instanceof ObjectiveFragment && ((ObjectiveFragment) fragment).level == 1) {
                nextFragment = new ChapterFragment();
            } else {

                if(confirmDialog == null) {
                    // MenuReturnCallback is the action that replaces the current screen with
                    // chapter selection when the player confirms.
                    confirmDialog = new GenericDialog(this,
                                                    "Are you sure?\n\nIf you go back to the main screen you will lose your progress in this chapter.",
                                                    "Yes, lose progress",
                                                    "No, keep playing",
                                                    new MenuReturnCallback(this),
                                                    null);
                }

                // The isShowing check stops a second back press from calling show on a dialog that
                // is already visible.
                if(!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }

                return;
            }
        } else if(fragment instanceof ChapterCompletedFragment) {
            nextFragment = new ChapterFragment();
        } else if(fragment instanceof ShopFragment) {
            nextFragment = new ChapterFragment();
        } else if(fragment instanceof OptionsFragment) {
            nextFragment = new MainFragment();
        } else if(fragment instanceof MainFragment) {
            // A new quit dialog is built on each press; QuitCallback shuts the sound down and
            // finishes the activity.
            new GenericDialog(this, "Are you sure you want to quit?", "Yes", "No", new QuitCallback(this), null).show();

            return;
        }

        // Screens with no branch above, or an empty container, fall through to the activity's
        // default back handling.
        if(nextFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, nextFragment).commit();
        } else {
            super.onBackPressed();
        }

        // The loading clip plays after both the replace and the default path.
        playLoadingClip2();
    }



    /**
     * Returns null while the activity is paused; see onResume and onPause.
     */
    public MediaPlayer getMusic()
    {
        return music;
    }



    @Override
    public void onLowMemory()
    {
        super.onLowMemory();

        AnalyticsTracker.getInstance( this ).trackLowMemory();
    }



    private void startPreloading()
    {
        if ( preloadPending )
        {
            // PreloadTask initializes the sound manager off the UI thread, so onResume does not
            // wait for the sounds to load.
            Thread thread = new Thread( new PreloadTask( this ) );
            // Priority 4 is one below Thread.NORM_PRIORITY (5), keeping the preload below normal
            // threads such as the UI thread.
            thread.setPriority( 4 );
            thread.start();

            preloadPending = false;
        }
    }
}
