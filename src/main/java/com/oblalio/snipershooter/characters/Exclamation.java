/*
 * Four-frame exclamation sprite that overrides buildFrames. It cuts its frames as explicit
 * sub-rectangles of one sheet, which it loads through SpriteCache.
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

public class Exclamation extends AnimatedSprite {
	public Exclamation(Context context,
			GlRenderer renderer, float scale, long startTimeMs) {
		super(context, renderer, scale, startTimeMs);
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.exclamation_1024;
	}

	@Override
	public int getFrameCount() {
		return 4;
	}

	@Override
	public List<Texture> buildFrames() {
		List<Texture> frames = new ArrayList<Texture>();
		Texture megatexture = SpriteCache.loadSprite(this.getResourceId(), context.getResources());
		// Each RectF is (left, top, right, bottom) in normalised texture coordinates. The frames
		// form a 2x2 grid, read along the first row and then the second. Each cell is 0.4609375
		// wide and tall, and the second column and row start at 0.46484375, which leaves a
		// 0.00390625 gap. The list order is the frame order, and its length matches getFrameCount.
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0, 0, 0.4609375f, 0.4609375f)));
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0.46484375f, 0, 0.92578125f, 0.4609375f)));
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0, 0.46484375f, 0.4609375f, 0.92578125f)));
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0.46484375f, 0.46484375f, 0.92578125f, 0.92578125f)));
		return frames;
	}
}
