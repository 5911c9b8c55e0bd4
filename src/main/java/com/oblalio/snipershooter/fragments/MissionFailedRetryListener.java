/*
 * Restarts the failed mission. It plays a click clip when the activity is present, then replaces
 * the fail screen with a fresh ObjectiveFragment for the same chapter and level.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.gun.sniper.free.R;

class MissionFailedRetryListener implements OnClickListener {

	final MissionFailedFragment fragment;

	MissionFailedRetryListener(MissionFailedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			if (fragment.activity != null)
				fragment.activity.playLoadingClip8();
			// The keys match those ObjectiveFragment reads; without them it would fall back to
			// chapter 1, level 1.
			Bundle bundle = new Bundle();
			bundle.putInt("GameFragment.chapter", fragment.chapter);
			bundle.putInt("GameFragment.level", fragment.level);

			com.oblalio.snipershooter.fragments.ObjectiveFragment objective = new ObjectiveFragment();
			objective.setArguments(bundle);

			fragment.getFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.replace(R.id.main_fragment_container, objective)
					.commit();

		} catch (Exception e) {
			// Exceptions are logged and swallowed, so a transaction that throws leaves the fail
			// screen showing; Errors are logged and rethrown.
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(fragment.activity).trackError(getClass().getName(), "mission_failed_retry", e);
		} catch (Error e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(fragment.activity).trackError(getClass().getName(), "mission_failed_retry", e);
			throw e;
		}
	}
}
