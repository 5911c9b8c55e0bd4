/*
 * A background layer whose sprite is one region cut from the alley atlas rather than the whole
 * image.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class AlleyLayer2 extends BackgroundLayer {

	public AlleyLayer2(Context context, GlRenderer renderer, float width, Vec2 position) {
		super(context, renderer, width, position);
	}

	@Override
	public Texture createSprite() {
		Texture fullSprite = SpriteCache.loadSprite(R.drawable.alley_layers_1024, context
				.getResources());
		// The rect is in texture coordinates, as fractions from 0 to 1 of the atlas, so left
		// 0.23046875 and right 0.48828125 span about a quarter of its width.
		Texture sprite = renderer.createSubTexture(fullSprite, new RectF(0.23046875f, 0, 0.48828125f, 0.47851562f));
		return sprite;
	}
}
