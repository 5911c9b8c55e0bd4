/*
 * Base fragment that restarts the activity's background music on every resume while the saved
 * music setting is on.
 */
package com.oblalio.snipershooter.fragments;

import android.media.MediaPlayer;
import android.support.v4.app.Fragment;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.activities.MainActivity;
import com.oblalio.snipershooter.data.GameData;

public class MusicFragment extends Fragment {

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Only ever starts the player and never pauses it; ObjectiveFragment pauses it in its
			// own onCreate. Exceptions are logged and swallowed, and Errors are rethrown.
			if (GameData.getInstance(getActivity()).getMusicSettings()) {
				MainActivity activity = (MainActivity) getActivity();
				if (activity != null) {
					MediaPlayer music = activity.getMusic();
					if (music != null) {
						music.start();
					}
				}
			}
		} catch (Exception e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onResume", e);
		} catch (Error e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onResume", e);
			throw e;
		}
	}

}
