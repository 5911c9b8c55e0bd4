/*
 * Non-looping 18-frame sprite for the car_dying sheet. It accepts a PersonAppearance and passes it
 * to the superclass, but getResourceId never reads it, so every appearance gets the same sheet.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class CarDying extends AnimatedSprite {
	public CarDying(Context context, GlRenderer renderer, float scale,
			long startTimeMs, PersonAppearance appearance) {
		super(context, renderer, scale, startTimeMs, appearance);
		this.setLooping(false);
	}

	@Override
	public int getResourceId() {
		return R.drawable.car_dying_1024;
	}

	@Override
	public int getFrameCount() {
		return 18;
	}
}
