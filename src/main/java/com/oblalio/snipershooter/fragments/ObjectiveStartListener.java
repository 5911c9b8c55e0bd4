/*
 * Starts play from the briefing. It plays a voice or click clip, then replaces the briefing with a
 * GameFragment that receives the briefing's chapter and level.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.gun.sniper.free.R;

class ObjectiveStartListener implements OnClickListener {

	final ObjectiveFragment fragment;

	ObjectiveStartListener(ObjectiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			if (fragment.activity != null) {
				// Only the first level of a chapter gets a voice line, chosen by chapter parity:
				// chapter 2 level 1 plays roger, chapter 3 level 1 plays yes, and any later level
				// plays the loading clip.
				if (fragment.level == 1) {
					if ((fragment.chapter % 2) == 0) {
						fragment.activity.playRogerClip();
					} else {
						fragment.activity.playYesClip();
					}
				} else {
					fragment.activity.playLoadingClip8();
				}
			}
			Bundle bundle = new Bundle();
			bundle.putInt("GameFragment.chapter", fragment.chapter);
			bundle.putInt("GameFragment.level", fragment.level);

			GameFragment gameFragment = new GameFragment();
			gameFragment.setArguments(bundle);

			// Swapped with no transition animation, unlike the retry path's open transition.
			fragment.getFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_NONE)
					.replace(R.id.main_fragment_container, gameFragment)
					.commit();
		} catch (Exception e) {
			// Exceptions are logged and swallowed, leaving the briefing up; Errors are logged and
			// rethrown.
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(fragment.activity).trackError(getClass().getName(), "objective_start_button", e);
		} catch (Error e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(fragment.activity).trackError(getClass().getName(), "objective_start_button", e);
			throw e;
		}
	}
}
