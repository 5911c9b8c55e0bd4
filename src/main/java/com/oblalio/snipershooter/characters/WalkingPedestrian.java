/*
 * Looping nine-frame walk cycle whose sheet depends on appearance and whose frames are held for
 * uneven times.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class WalkingPedestrian extends AnimatedSprite {
	/**
	 * The first and last frames get 1 unit of frameScale and the seven middle frames get 2, so one
	 * cycle lasts 16 times frameScale. The array is built after super(...) returns, so it is ready
	 * when setFrameTimes is called.
	 */
	float[] frameDurations = new float[] {1.f*frameScale, 2.f*frameScale,2.f*frameScale, 2.f*frameScale,2.f*frameScale, 2.f*frameScale,2.f*frameScale, 2.f*frameScale, 1.f*frameScale};
	
	public WalkingPedestrian(Context context, GlRenderer renderer,
			float scale, long startTimeMs, PersonAppearance appearance) {
		super(context, renderer, scale, startTimeMs, appearance);
		
		this.setLooping(true);
		this.setFrameTimes(frameDurations);
	}

	@Override
	public int getResourceId() {
		// The == comparisons let a null appearance fall through to the plain walking sheet instead
		// of throwing.
		if(this.appearance == PersonAppearance.st_sunglasses) {
			return R.drawable.walking_sunglasses_1024;
		}
		else if(this.appearance == PersonAppearance.st_ak47) {
			return R.drawable.walking_ak47_1024;
		}
		else if(this.appearance == PersonAppearance.st_country) {
			return R.drawable.walking_country_1024;
		} else
			return R.drawable.walking_1024;
	}

	@Override
	public int getFrameCount() {
		return 9;
	}
}
