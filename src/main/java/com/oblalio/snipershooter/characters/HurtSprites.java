/*
 * Non-looping four-frame sprite that shares the hurt sheet with HurtPose. Its buildFrames cuts
 * quarter-size cells from the top of that sheet.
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

public class HurtSprites extends AnimatedSprite {

	
	public HurtSprites(Context context,
			GlRenderer renderer, float scale, long elapsedFrameMs) {
		super(context, renderer, scale, elapsedFrameMs);
		this.setLooping(false);
	}

	@Override
	public int getResourceId() {
		return R.drawable.hurt_1024;
	}

	@Override
	public int getFrameCount() {
		return 4;
	}
	
	@Override
	public List<Texture> buildFrames() {
		List<Texture> frames = new ArrayList<Texture>();
		Texture megatexture = SpriteCache.loadSprite(this.getResourceId(), context.getResources());
		// Cells are 0.25 square. Three run across the first row, starting at u 0, 0.25097656 and
		// 0.5019531, and the fourth is the first cell of the second row, at v 0.25097656. Each
		// step is 0.25 plus a 0.00097656 gap. The list order is the frame order, and its length
		// must equal getFrameCount.
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0, 0, 0.25f, 0.25f)));
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0.25097656f, 0, 0.50097656f, 0.25f)));
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0.5019531f, 0, 0.7519531f, 0.25f)));
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0, 0.25097656f, 0.25f, 0.50097656f)));
		return frames;
	}
}
