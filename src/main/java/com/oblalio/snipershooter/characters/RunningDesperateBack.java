/*
 * Looping 21-frame run drawn from back-facing sheets chosen by appearance. Each loop restarts at
 * frame 16, and draw reverses the direction before delegating to the superclass.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.gun.sniper.free.R;

public class RunningDesperateBack extends AnimatedSprite {
	public RunningDesperateBack(Context context, GlRenderer renderer,
			float scale, long startTimeMs, PersonAppearance appearance) {
		super(context, renderer, scale, startTimeMs, appearance);
		this.setLooping(true);
		this.setLoopStartFrame(16);
	}
	
	@Override
	public int getResourceId() {
		// A null appearance throws NullPointerException here. st_ak47 and st_bluecap have their
		// own sheets, and every other appearance uses the default.
		switch (appearance) {
		case st_ak47:
			return R.drawable.running_desperate_back_ak47_1024;
		case st_bluecap:
			return R.drawable.running_desperate_back_bluecap_1024;
		default:
			return R.drawable.running_desperate_back_1024;
		}
	}

	@Override
	public int getFrameCount() {
		return 21;
	}
	
	@Override
	public void draw(Vec2 position, Direction charDirection, long deltaMs) {
		// the sprite sheet faces the other way, so mirror the direction
		charDirection = charDirection == Direction.west ? Direction.east : Direction.west;
		// Any direction other than west, not only east, becomes west before drawing.
		super.draw(position, charDirection, deltaMs);
	}
}
