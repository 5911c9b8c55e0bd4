/*
 * Non-looping 24-frame parachute death sprite that fades itself out. draw lowers an alpha that is
 * kept across calls and applies it through the inherited tint.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;
import android.opengl.GLES11;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.gun.sniper.free.R;

public class ParachuteDying extends AnimatedSprite {
	private float fadeAlpha = 1.0f;
	
	public ParachuteDying(Context context, GlRenderer renderer, float scale,
			long startTimeMs, PersonAppearance appearance) {
		super(context, renderer, scale, startTimeMs, appearance);
		this.setLooping(false);
	}

	@Override
	public int getResourceId() {
		return R.drawable.paraquedas_dying_1024;
	}

	@Override
	public int getFrameCount() {
		return 24;
	}
	
	@Override
	public void draw(Vec2 position, Direction charDirection, long deltaMs) {
		// fade out after the first second
		if(elapsedMs > 1000) {
			// Alpha falls by deltaMs/1000 per call, so it empties in about one second. At 16 ms
			// per draw it drops 0.016 each time and reaches 0 after about 63 draws. Nothing raises
			// it again.
			fadeAlpha = fadeAlpha - (deltaMs/1000.f);
			if (fadeAlpha < 0) {
				fadeAlpha = 0.f;
			}
		}
		GLES11.glBlendFunc(GLES11.GL_SRC_ALPHA,GLES11.GL_ONE_MINUS_SRC_ALPHA);
		tint.alpha = fadeAlpha;
		super.draw(position, charDirection, deltaMs);
		// Resets the colour to opaque white and restores the renderer's blend mode, so later draws
		// are not faded.
		GLES11.glColor4f(1, 1, 1, 1);
		GLES11.glBlendFunc(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		renderer.setBlendMode();
	}
}
