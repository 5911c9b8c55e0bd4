/*
 * Parachute landing sprite with 20 frames. It never calls setLooping, so looping is left to
 * AnimatedSprite's default, and appearance does not affect the sheet.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class ParachuteLanding extends AnimatedSprite {
	public ParachuteLanding(Context context, GlRenderer renderer, float scale,
			long startTimeMs, PersonAppearance appearance) {
		super(context, renderer, scale, startTimeMs, appearance);
	}

	@Override
	public int getResourceId() {
		return R.drawable.paraquedas_pouso_1024;
	}

	@Override
	public int getFrameCount() {
		return 20;
	}
}
