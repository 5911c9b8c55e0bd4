/*
 * Animated sprite for the dying_hostage_by_menacer sheet. It reports 49 frames and keeps
 * AnimatedSprite's default looping and frame timing, since it sets neither.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class DyingHostageByMenacer extends AnimatedSprite {

	public DyingHostageByMenacer(Context context, GlRenderer renderer,
			float scale, long startTimeMs) {
		super(context, renderer, scale, startTimeMs);
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.dying_hostage_by_menacer_1024;
	}

	@Override
	public int getFrameCount() {
		return 49;
	}
}
