/*
 * Looping 25-frame sprite for holding a parachute. The appearance is handed to the superclass, but
 * the sheet stays paraquedas_holding whatever its value.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class ParachuteHolding extends AnimatedSprite {
	public ParachuteHolding(Context context, GlRenderer renderer,
			float scale, long startTimeMs, PersonAppearance appearance) {
		super(context, renderer, scale, startTimeMs, appearance);
		this.setLooping(true);
	}

	@Override
	public int getResourceId() {

		return R.drawable.paraquedas_holding_1024;
	}

	@Override
	public int getFrameCount() {
		return 25;
	}
}
