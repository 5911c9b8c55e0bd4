/*
 * Saves the sound-effects checkbox state into the options fragment's GameData, then plays a click
 * clip through MainActivity while the fragment is attached.
 */
package com.oblalio.snipershooter.fragments;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.oblalio.snipershooter.activities.MainActivity;

class FxCheckedListener implements OnCheckedChangeListener {

	final OptionsFragment fragment;
	FxCheckedListener(OptionsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		fragment.gameData.setFXSettings(isChecked);

		if (fragment.getActivity() != null) {
			((MainActivity) fragment.getActivity()).playLoadingClip8();
		}
	}

}
