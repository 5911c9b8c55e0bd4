/*
 * Closes the options screen by passing the back button click to the activity's back handling, and
 * skips it once the fragment is detached.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;
import android.view.View.OnClickListener;

class OptionsBackListener implements OnClickListener {

	final OptionsFragment fragment;
	OptionsBackListener(OptionsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().onBackPressed();
		}
	}
}
