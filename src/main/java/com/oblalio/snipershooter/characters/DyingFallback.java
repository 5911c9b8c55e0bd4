/*
 * Non-looping 14-frame sprite drawn from one fixed sheet. Unlike DyingFallbackVariants it takes no
 * appearance, so every instance uses the same artwork.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class DyingFallback extends AnimatedSprite {
	public DyingFallback(Context context,
			GlRenderer renderer, float scale, long startTimeMs) {
		super(context, renderer, scale, startTimeMs);
		this.setLooping(false);
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.dying_fallback_sniper_berret_1024;
	}

	@Override
	public int getFrameCount() {
		return 14;
	}
}
