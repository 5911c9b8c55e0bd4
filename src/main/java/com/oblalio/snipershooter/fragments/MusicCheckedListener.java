/*
 * Applies the music checkbox at once by starting or pausing the activity's shared MediaPlayer,
 * then saves the choice in GameData and plays a click clip.
 */
package com.oblalio.snipershooter.fragments;

import android.media.MediaPlayer;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.oblalio.snipershooter.activities.MainActivity;

class MusicCheckedListener implements OnCheckedChangeListener {

	final OptionsFragment fragment;

	MusicCheckedListener(OptionsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		MainActivity activity = (MainActivity) fragment.getActivity();
		if (activity != null) {
			MediaPlayer music = activity.getMusic();
			if (music != null) {
				// When the activity or its player is missing, playback is left alone but the
				// setting is still saved.
				if (isChecked) {
					music.start();
				} else {
					music.pause();
				}
			}
		}
		fragment.gameData.setMusicSettings(isChecked);

		if (fragment.getActivity() != null) {
			((MainActivity) fragment.getActivity()).playLoadingClip8();
		}
	}

}
