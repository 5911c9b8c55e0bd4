/*
 * Builds its own two frames from the shared hurt_1024 sheet rather than relying on inherited frame
 * building.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

import java.util.ArrayList;
import java.util.List;

/** Looping two-frame hurt animation. */
public class HurtTwoFrameDeath extends AnimatedSprite {

	public HurtTwoFrameDeath(Context context, GlRenderer world, float scale,
			long startTime) {
		super(context, world, scale, startTime);
		setLooping(true);
	}

	@Override
	public int getResourceId() {
		return R.drawable.hurt_1024;
	}

	@Override
	public int getFrameCount() {
		return 2;
	}
	
	
	public List<Texture> buildFrames() {
		List<Texture> frames = new ArrayList<Texture>();
		Texture spriteSheet = SpriteCache.loadSprite(getResourceId(), this.context.getResources());
		// Both cells are 128-pixel squares side by side on the row from pixel 514 to 642, at x
		// 0–128 and 129–257. Each pixel edge is divided by 1024, so 514/1024 gives about 0.502 as
		// a texture coordinate.
		frames.add(this.renderer.createSubTexture(spriteSheet, new RectF(0, 514/1024f, 128/1024f, 642/1024f)) );
		frames.add(this.renderer.createSubTexture(spriteSheet, new RectF(129/1024f, 514/1024f, 257/1024f, 642/1024f)) );
		
		return frames;
	}
}
