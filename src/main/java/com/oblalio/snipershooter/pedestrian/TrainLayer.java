/*
 * A background layer whose sprite is one region of the train atlas. The rect holds fractions of
 * the atlas in texture coordinates, so left 0.125 and right 0.19921875 span about 7.5% of its
 * width.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class TrainLayer extends BackgroundLayer {

	public TrainLayer(Context context, GlRenderer renderer, float width, Vec2 position) {
		super(context, renderer, width, position);
	}

	@Override
	public Texture createSprite() {
		Texture fullSprite = SpriteCache.loadSprite(R.drawable.train_layers_1024, context.getResources());
		Texture sprite = renderer.createSubTexture(fullSprite, new RectF(0.125f, 0.17675781f, 0.19921875f, 0.4423828f));
		return sprite;
	}
}
