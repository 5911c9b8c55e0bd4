/*
 * Victory screen shown after a level is won. onCreate() reads chapter and level from the
 * arguments, rebuilds the level through SpawnerRegistry to get its title, creates the victory
 * sound (MediaPlayer.create returns null on failure, hence the null check) and plays it when
 * effects are on, and saves progress. onCreateView() then inflates the layout, sets the fonts, and
 * wires the retry, menu and next buttons to listeners that read this fragment's activity, chapter
 * and level fields when clicked. The rate dialog is offered once, at chapter 2 level 2. onPause()
 * releases the sound player.
 */
package com.oblalio.snipershooter.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalio.analytics.Analytics;
import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.activities.MainActivity;
import com.oblalio.snipershooter.spawners.SpawnerRegistry;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.dialog.GenericDialog;
import com.oblalio.snipershooter.imaging.Fonts;
import com.oblalio.snipershooter.levels.Level;
import com.gun.sniper.free.R;

public class MissionAccomplishedFragment extends Fragment
{
    /**
     * Package-private so the click and rate listeners can reach it. It is set in onCreate() and
     * stays null until then.
     */
    MainActivity activity;

    /**
     * Both default to 1 when there are no arguments or a key is absent. The listeners read them to
     * build the next screen's arguments.
     */
    int level = 1;
    int chapter = 1;
    private Level levelLogic;

    private MediaPlayer victorySound;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // Any Exception is tracked and swallowed, leaving the fields not yet assigned at their
        // defaults. An Error is tracked and then rethrown.
        try // Catch any exception for analytics
            {
            // Get activity instance
            activity = (MainActivity) getActivity();

            Bundle bundle = getArguments();
            if( bundle != null )
            {
                chapter = bundle.getInt( "GameFragment.chapter", 1 );
                level = bundle.getInt( "GameFragment.level", 1 );
            }

            // In this fragment only the level's title is used, in onCreateView(). The level is
            // never attached or run here.
            levelLogic = new SpawnerRegistry( activity ).get( chapter )
                    .create( level );

            // Get vitory sound
            if( victorySound == null )
                victorySound = MediaPlayer.create( activity,
                        R.raw.mission_accom_alto );

            // Access local data to save victory data after mission
            // accomplished
            GameData data = GameData.getInstance( activity );

            // Play fx if enabled
            if( data.getFXSettings() && victorySound != null )
                victorySound.start();

            // Turns chapter and level into one running index. For example, with LEVELS_PER_CHAPTER
            // of 5, chapter 2 level 3 gives 1*5+3 = 8.
            int highestOnChapter = (chapter - 1) * GameData.LEVELS_PER_CHAPTER + level;

            // Save level beaten
            if( highestOnChapter > data.getHighestLevelBeaten() )
            {
                // Progress is saved only when the new index is higher, so replaying an earlier
                // level never lowers it. The analytics event likewise fires only on a first win.
                data.setHighestLevelBeaten( highestOnChapter );
                Analytics
                        .logEvent( String.format(
                                "Venceu 1a vez capitulo %d fase %d", chapter,
                                level ) );
            }
        }
        catch( Exception e )
        {
            if( DebugFlags.isDebugBuild() )
                e.printStackTrace();
            AnalyticsTracker.getInstance( activity ).trackError(
                    getClass().getName(), "onCreate", e );
        }
        catch( Error e )
        {
            if( DebugFlags.isDebugBuild() )
                e.printStackTrace();
            AnalyticsTracker.getInstance( activity ).trackError(
                    getClass().getName(), "onCreate", e );
            throw e;
        }

    }

    /**
     * The player is released and nulled, so the null check in onCreate() creates a fresh one if onCreate() runs
     * again.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        if( victorySound != null )
            victorySound.release();

        victorySound = null;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState )
    {
        // Get root layout
        View v = inflater.inflate( R.layout.mission_accomplished, null );

        // Get activity instance
        FragmentActivity currActivity = getActivity();

        // Get custom TextViews
        TextView missionAccomplish = (TextView) v
                .findViewById( R.id.mission_accomplished_text );
        // A space is appended after the title; levelLogic comes from onCreate() and must be non-null
        // here.
        missionAccomplish.setText( levelLogic.getTitle() + " " );
        TextView missionAccomplished = (TextView) v
                .findViewById( R.id.mission_accomplished_header );

        // Set custom fonts
        missionAccomplish.setTypeface( Fonts.loadArvoRegular( currActivity ) );
        missionAccomplished.setTypeface( Fonts
                .loadArvoBoldItalic( currActivity ) );

        // Load buttons
        View retryButton = v
                .findViewById( R.id.mission_accomplished_retry );
        // Each listener keeps a reference to this fragment and reads its fields at click time, not
        // when the listener is created.
        retryButton.setOnClickListener( new RetryClickListener( this ) );
        View menuButton = v
                .findViewById( R.id.mission_accomplished_menu );
        menuButton.setOnClickListener( new MenuClickListener( this ) );
        View nextLevelButton = v
                .findViewById( R.id.mission_accomplished_next );
        nextLevelButton.setOnClickListener( new NextLevelClickListener( this ) );

        // Get data access instance
        GameData data = GameData.getInstance( activity );

        // The dialog appears at most once, because the flag is saved right after show(). Later
        // wins at chapter 2 level 2 skip it.
        if( chapter == 2 && level == 2 && data.isRateDialogAppeared() == false )
        {
            GenericDialog gd = new GenericDialog( activity,
                    "That's a clean headshot!\n\nLove Sniper Shooter? Give it five stars for FREE updates",
                    "Rate it", "No, thanks", new RateAcceptListener( this ),
                    new RateDeclineListener( this ) );
            gd.show();

            data.setRateDialogAppeared( true );

        }

        return v;
    }

}
