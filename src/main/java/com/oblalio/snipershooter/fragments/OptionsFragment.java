/*
 * Options screen with music and sound-effect checkboxes and a back button. It extends
 * MusicFragment, so music restarts on resume when enabled. onCreate loads GameData into a
 * package-visible field that the checkbox listeners write through. onCreateView seeds each box
 * from the saved setting and attaches the listeners.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.data.GameData;
import com.gun.sniper.free.R;

public class OptionsFragment extends MusicFragment {
	GameData gameData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			gameData = GameData.getInstance(getActivity());
		} catch (Exception e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", e);
		} catch (Error e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", e);
			throw e;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.options_fragment, null);

		CheckBox checkboxMusic = (CheckBox) v.findViewById(R.id.checkbox_music);
		// The box is checked before its listener is attached, so seeding it from saved settings
		// triggers no save, no music toggle and no clip.
		checkboxMusic.setChecked(gameData.getMusicSettings());
		checkboxMusic.setOnCheckedChangeListener(new MusicCheckedListener(this));

		CheckBox checkboxFX = (CheckBox) v.findViewById(R.id.checkbox_fx);
		checkboxFX.setChecked(gameData.getFXSettings());
		checkboxFX.setOnCheckedChangeListener(new FxCheckedListener(this));

		View backButton = v.findViewById(R.id.btn_options_back);
		backButton.setOnClickListener(new OptionsBackListener(this));

		return v;
	}
}
