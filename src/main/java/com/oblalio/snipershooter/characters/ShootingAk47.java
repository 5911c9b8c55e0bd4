/*
 * AK-47 firing sprite that always starts at time 0, because the constructor passes 0 rather than
 * taking a start time. It keeps the superclass's default looping.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.gun.sniper.free.R;

public class ShootingAk47 extends AnimatedSprite {

	public ShootingAk47(Context context, GlRenderer renderer,
			float scale) {
		super(context, renderer, scale, 0);
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.shooting_ak47_1024;
	}

	//40 frames
	@Override
	public int getFrameCount() {
		return 40;
	}
	
}
