/*
 * Animated sprite for the dying_menacer sheet. It has 49 frames, the same count as
 * DyingHostageByMenacer, and uses AnimatedSprite's default looping and timing.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class DyingMenacer extends AnimatedSprite {
	public DyingMenacer(Context context, GlRenderer renderer,
			float scale, long startTimeMs) {
		super(context, renderer, scale, startTimeMs);
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.dying_menacer_1024;
	}

	@Override
	public int getFrameCount() {
		return 49;
	}
}
