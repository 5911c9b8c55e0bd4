/*
 * Jumping-ground sprite that reports 21 frames and sets its loop start frame to 21. It also
 * overrides getCurrentFrameIndex to report 21 regardless of elapsed time.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class JumpingGround extends AnimatedSprite {
	public JumpingGround(Context context, GlRenderer renderer,
			float scale, long startTimeMs) {
		super(context, renderer, scale, startTimeMs);
		this.setLoopStartFrame(21);
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.jumping_ground_1024;
	}

	@Override
	public int getFrameCount() {
		return 21;
	}
	
	@Override
	public int getCurrentFrameIndex() {
		return 21;
	}
}
