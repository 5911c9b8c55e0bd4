/*
 * Looping 40-frame sprite for the menacing_hostage sheet. No loop start frame is set here, so it
 * loops from AnimatedSprite's default.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class MenacingHostage extends AnimatedSprite {
	public MenacingHostage(Context context, GlRenderer renderer,
			float scale, long startTimeMs) {
		super(context, renderer, scale, startTimeMs);
		this.setLooping(true);
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.menacing_hostage_1024;
	}

	@Override
	public int getFrameCount() {
		return 40;
	}
}
