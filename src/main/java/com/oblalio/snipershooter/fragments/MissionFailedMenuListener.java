/*
 * Returns from the fail screen by passing the menu click to the activity's back handling, and does
 * nothing if the activity reference was never set.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;
import android.view.View.OnClickListener;

class MissionFailedMenuListener implements OnClickListener {

	final MissionFailedFragment fragment;

	MissionFailedMenuListener(MissionFailedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.activity != null)
			fragment.activity.onBackPressed();
	}
}
