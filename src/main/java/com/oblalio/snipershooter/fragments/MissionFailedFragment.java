/*
 * Shows why a mission was lost and offers a retry or a return to the menu. onCreate rebuilds the
 * level from the chapter and level arguments, attaches the loss reason decoded from the bundle,
 * and plays a fail sound when FX is on. onCreateView picks a header message for that reason and
 * wires the two buttons. The chapter, level and activity fields are package-visible so the retry
 * and menu listeners can read them. This fragment owns the MediaPlayer and releases it in
 * onDestroy.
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

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.activities.MainActivity;
import com.oblalio.snipershooter.spawners.SpawnerRegistry;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.imaging.Fonts;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.levels.ShotResult;
import com.gun.sniper.free.R;

public class MissionFailedFragment extends Fragment {

	int level = 1;
	int chapter = 1;

	private Level mission;
	private ShotResult result;
	MainActivity activity;
	private MediaPlayer player;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			activity = (MainActivity) getActivity();

			Bundle args = getArguments();
			if (args != null) {
				chapter = args.getInt("GameFragment.chapter", 1);
				level = args.getInt("GameFragment.level", 1);
				// The reason is stored as an enum ordinal: the default 0 selects the first
				// ShotResult constant, and an out-of-range ordinal throws and is caught below
				// before mission is assigned. Without arguments, result stays null and the default
				// message is used.
				result = ShotResult.values()[args.getInt("Level.Result", 0)];
			}

			mission = new SpawnerRegistry(activity).get(chapter).create(level);
			mission.result = result;

			// MediaPlayer.create returns null when the clip cannot be prepared, hence the null
			// check before start; the sound plays only when FX is on.
			if (player == null) {
				player = MediaPlayer.create(activity, R.raw.mission_fail_alto);
			}
			if (GameData.getInstance(activity).getFXSettings() && player != null) {
				player.start();
			}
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
	public void onDestroy() {
		super.onDestroy();
		if (player != null)
			player.release();
		// Cleared after release so the released player is never started or released again.
		player = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.mission_failed, null);

		FragmentActivity context = getActivity();

		// Header text depends on why the mission was lost; falls back to the generic message
		String message;
		if (result == ShotResult.r_lose_clientWasKilled) {
			message = mission.getClientKilledMessage();
		} else if (result == ShotResult.r_lose_killedClient) {
			message = mission.getKilledClientMessage();
		} else if (result == ShotResult.r_lose_enemyEscaped) {
			message = mission.getEnemyEscapedMessage();
		} else if (result == ShotResult.r_lose_killedInnocent) {
			message = mission.getKilledInnocentMessage();
		} else if (result == ShotResult.r_lose_innocentWasKilled) {
			message = mission.getInnocentKilledMessage();
		} else if (result == ShotResult.r_lose_innocentWasKilledWithCriminal) {
			message = mission.getInnocentKilledWithCriminalMessage();
		} else if (result == ShotResult.r_lose_innocentWasKilledByCriminal) {
			message = mission.getInnocentKilledByCriminalMessage();
		} else {
			message = mission.getDefaultFailMessage();
		}

		// A reason-specific getter may return an empty string, which also falls back to the
		// generic message.
		if ("".equals(message)) {
			message = mission.getDefaultFailMessage();
		}

		TextView failedText = (TextView) mainView.findViewById(R.id.mission_failed_text);
		failedText.setText(mission.getFailDescription());
		failedText.setTypeface(Fonts.loadArvoRegular(context));

		TextView failedHeader = (TextView) mainView.findViewById(R.id.mission_failed_header);
		failedHeader.setText(message.toUpperCase() + " ");
		failedHeader.setTypeface(Fonts.loadArvoBoldItalic(context));

		mainView.findViewById(R.id.mission_failed_retry).setOnClickListener(new MissionFailedRetryListener(this));

		mainView.findViewById(R.id.mission_failed_menu).setOnClickListener(new MissionFailedMenuListener(this));

		return mainView;
	}

}
