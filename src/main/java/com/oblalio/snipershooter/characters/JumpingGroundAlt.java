/*
 * Uses the same jumping_ground sheet as JumpingGround, but reports 35 frames and loops. Each loop
 * restarts at frame 12 rather than at the beginning.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class JumpingGroundAlt extends AnimatedSprite {

	public JumpingGroundAlt(Context context, GlRenderer renderer,
			float scale, long startTimeMs) {
		super(context, renderer, scale, startTimeMs);
		this.setLooping(true);
		this.setLoopStartFrame(12);
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.jumping_ground_1024;
	}

		@Override
		public int getFrameCount() {
			return 35;
		}
}
