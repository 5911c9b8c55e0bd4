/*
 * Talking-irritated sprite that passes per-frame durations to setFrameTimes. Every entry is 1.6
 * times the inherited frameScale, and the sheet is the fixed talking_irritated_b one whatever the
 * appearance.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class TalkingIrritatedPose extends AnimatedSprite {
	/**
	 * Java runs field initialisers after super(...) returns. So frameScale is read only once the
	 * superclass constructor has finished, and this array already exists when the constructor body
	 * passes it to setFrameTimes.
	 */
	float[] frameDurations = new float[] {1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale,
			1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale,
			1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale,
			1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale,
			1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale,1.6f*frameScale, 1.6f*frameScale};
	
	public TalkingIrritatedPose(Context context, GlRenderer renderer,
			float scale, long elapsedFrameMs, PersonAppearance appearance) {
		super(context, renderer, scale, elapsedFrameMs, appearance);
		
		this.setFrameTimes(frameDurations);
	}

	@Override
	public int getResourceId() {

		return R.drawable.talking_irritated_b_1024;
	}

	@Override
	public int getFrameCount() {
		return 32;
	}

}
