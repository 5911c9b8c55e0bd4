/*
 * Plays a ten-frame, non-looping animation from the beret sniper shooting sheet, and relies on
 * inherited frame building to cut the frames.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class SniperBeretDeath extends AnimatedSprite {

	public SniperBeretDeath(Context context, GlRenderer world, float scale,
			long startTime) {
		super(context, world, scale, startTime);
		setLooping(false);
	}

	@Override
	public int getResourceId() {
		return R.drawable.shooting_sniper_beret_1024;
	}

	@Override
	public int getFrameCount() {
		return 10;
	}

}
