/*
 * Animated sprite for the dying_hostage_and_menacer sheet with 46 frames. It sets neither looping
 * nor frame times, so both keep AnimatedSprite's defaults.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class DyingHostageAndMenacer extends AnimatedSprite {
	
	public DyingHostageAndMenacer(Context context, GlRenderer renderer,
			float scale, long startTimeMs) {
		super(context, renderer, scale, startTimeMs);
	}

	@Override
	public int getResourceId() {
		return R.drawable.dying_hostage_and_menacer_1024;
	}

	@Override
	public int getFrameCount() {
		return 46;
	}

}
