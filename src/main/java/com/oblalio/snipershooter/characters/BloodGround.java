/*
 * Animated sprite backed by the blood_ground sheet. It reports 34 frames and sets neither looping
 * nor frame times, so both keep AnimatedSprite's defaults.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class BloodGround extends AnimatedSprite {

	private int delayFrames = 31;

	public BloodGround(Context context, GlRenderer renderer,
			float scale, long startTimeMs) {
		super(context, renderer, scale, startTimeMs);
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.blood_ground_1024;
	}

	@Override
	public int getFrameCount() {
		return 34;
	}
}
