/*
 * Looping 27-frame desperate run whose sheet depends on appearance. st_sunglasses and st_country
 * get their own sheets, and any other value gets the default one. Each loop restarts at frame 16.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class RunningDesperate extends AnimatedSprite {
	public RunningDesperate(Context context, GlRenderer renderer,
			float scale, long startTimeMs, PersonAppearance appearance) {
		super(context, renderer, scale, startTimeMs, appearance);
		this.setLooping(true);
		this.setLoopStartFrame(16);
	}
	
	@Override
	public int getResourceId() {
		// Because these are == comparisons rather than a switch, a null appearance simply falls
		// through to the default sheet.
		if(this.appearance == PersonAppearance.st_sunglasses) {
			return R.drawable.running_desperate_sunglasses_1024;
		}
		else if(this.appearance == PersonAppearance.st_country) {
			return R.drawable.running_desperate_country_1024;
		} else
			return R.drawable.running_desperate_1024;
	}

	@Override
	public int getFrameCount() {
		return 27;
	}
}
