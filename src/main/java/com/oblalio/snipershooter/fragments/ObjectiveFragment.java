/*
 * Shows the briefing for one mission before play. onCreate pauses the background music, reads
 * chapter and level from the arguments and builds the Level through SpawnerRegistry. onCreateView
 * repeats that lookup if no mission resulted, fills the briefing texts and fonts, and hands the
 * start button to ObjectiveStartListener. That listener reads the level, chapter and activity
 * fields and passes chapter and level on to the game screen.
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

import com.flurry.android.FlurryAgent;
import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.activities.MainActivity;
import com.oblalio.snipershooter.spawners.SpawnerRegistry;
import com.oblalio.snipershooter.imaging.Fonts;
import com.oblalio.snipershooter.levels.Level;
import com.gun.sniper.free.R;

public class ObjectiveFragment extends Fragment {

	public int level = 1;
	int chapter = 1;

	private Level mission;
	MainActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			activity = (MainActivity) getActivity();

			// Music is paused for the briefing; MusicFragment screens restart it on resume when
			// the setting allows.
			MediaPlayer music = activity.getMusic();
			if (music != null && music.isPlaying()) {
				music.pause();
			}

			Bundle args = getArguments();
			if (args != null) {
				chapter = args.getInt("GameFragment.chapter", 1);
				level = args.getInt("GameFragment.level", 1);
			}

			mission = new SpawnerRegistry(activity).get(chapter).create(level);
		} catch (Exception e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(activity).trackError(getClass().getName(), "onCreate", e);
		} catch (Error e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(activity).trackError(getClass().getName(), "onCreate", e);
			throw e;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View mainView = inflater.inflate(R.layout.objective, null);

		FragmentActivity context = getActivity();

		// mission is null when onCreate's lookup threw and was swallowed, or when create returned
		// null, so the lookup is retried from the arguments.
		if (mission == null) {

			Bundle extras = getArguments();
			if (extras != null) {
				chapter = extras.getInt("GameFragment.chapter", 1);
				level = extras.getInt("GameFragment.level", 1);
			}

			mission = new SpawnerRegistry(activity).get(chapter).create(level);

			// If it is still null, an analytics event is logged and the activity goes back,
			// returning the bare layout with no texts and no start listener.
			if (mission == null) {
				FlurryAgent.logEvent("ObjectiveFragment com level null");
				activity.onBackPressed();
				return mainView;
			}

		}

		TextView m_number_textView = (TextView) mainView.findViewById(R.id.objective_mission_number);
		// The mission count per chapter is fixed at 5 here; level 3 renders 'MISSION  3/5'.
		m_number_textView.setText(String.format("MISSION  %d/5", level));
		m_number_textView.setTypeface(Fonts.loadArvoBoldItalic(context));

		TextView m_name_textView = (TextView) mainView.findViewById(R.id.objective_mission_name);
		m_name_textView.setText(mission.getMissionName().toUpperCase() + " ");
		m_name_textView.setTypeface(Fonts.loadArvoBoldItalic(context));

		TextView target_textView = (TextView) mainView.findViewById(R.id.objective_target_name);
		target_textView.setText(mission.getTargetName());
		target_textView.setTypeface(Fonts.loadArvoRegular(context));

		TextView objective_textView = (TextView) mainView.findViewById(R.id.objective_objective);
		objective_textView.setText(mission.getObjective());
		objective_textView.setTypeface(Fonts.loadArvoRegular(context));

		TextView intel_textView = (TextView) mainView.findViewById(R.id.objective_intel);
		intel_textView.setText(mission.getIntel());
		intel_textView.setTypeface(Fonts.loadArvoRegular(context));

		TextView targetNameHeader_textView = (TextView) mainView
				.findViewById(R.id.objective_target_name_header);
		targetNameHeader_textView.setTypeface(Fonts.loadArvoBold(context));

		TextView objectiveHeader_textView = (TextView) mainView
				.findViewById(R.id.objective_objective_header);
		objectiveHeader_textView.setTypeface(Fonts.loadArvoBold(context));

		TextView intelHeader_textView = (TextView) mainView.findViewById(R.id.objective_intel_header);
		intelHeader_textView.setTypeface(Fonts.loadArvoBold(context));

		// The listener reads this fragment's chapter and level at click time, not now.
		mainView.findViewById(R.id.objective_start_button).setOnClickListener(new ObjectiveStartListener(this));

		return mainView;
	}
}
