/*
 * Two-frame sprite on the hurt sheet that cuts its own frames from regions below the four cells
 * HurtSprites uses. It does not call setLooping.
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

public class HurtPose extends AnimatedSprite {

	
	public HurtPose(Context context,
			GlRenderer renderer, float scale, long elapsedFrameMs) {
		super(context, renderer, scale, elapsedFrameMs);
	}

	@Override
	public int getResourceId() {
		return R.drawable.hurt_1024;
	}

	@Override
	public int getFrameCount() {
		return 2;
	}
	
	@Override
	public List<Texture> buildFrames() {
		List<Texture> frames = new ArrayList<Texture>();
		Texture megatexture = SpriteCache.loadSprite(this.getResourceId(), context.getResources());
		// The first region is 0.05175782 wide by about 0.04 high, and the second is 0.125 square,
		// so the two frames differ in size. Both start at v 0.5019531, just past the point where
		// HurtSprites' cells end at 0.50097656, so the two classes never share pixels.
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0.25195312f, 0.5019531f, 0.30371094f, 0.5419922f)));
		frames.add(this.renderer.createSubTexture(megatexture, new RectF(0.3046875f, 0.5019531f, 0.4296875f, 0.6269531f)));
		return frames;
	}
}
