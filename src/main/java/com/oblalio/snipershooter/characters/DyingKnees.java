/*
 * Non-looping dying-on-knees sprite whose sheet and frame count both depend on appearance.
 * st_irritated gets its own sheet with 45 frames, and every other appearance gets the default
 * sheet with 46.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class DyingKnees extends AnimatedSprite {
	public DyingKnees(Context context, GlRenderer renderer, float scale,
			long startTimeMs, PersonAppearance appearance) {
		super(context, renderer, scale, startTimeMs, appearance);
		this.setLooping(false);
	}

	@Override
	public int getResourceId() {
		int resource = R.drawable.dying_knees_1024;
		switch (appearance) {
		case st_irritated:
			resource = R.drawable.dying_knees_irritated_1024;
			break;
		default:
			break;
		}
		
		return resource;
	}

	@Override
	public int getFrameCount() {
		// This count must stay in step with getResourceId, because it describes whichever sheet
		// that method picked. A null appearance makes either switch throw NullPointerException.
		int frameCount = 46;
		
		switch (appearance) {
		case st_irritated:
			frameCount = 45;
			break;
		default:
			break;
		}
		
		return frameCount;
	}
}
