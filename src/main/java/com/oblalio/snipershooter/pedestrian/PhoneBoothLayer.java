/*
 * A background layer whose sprite is one region of the phone booth atlas, the same atlas
 * PhoneBoothWall cuts its sprite from.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class PhoneBoothLayer extends BackgroundLayer {

	public PhoneBoothLayer(Context context, GlRenderer renderer, float width, Vec2 position) {
		super(context, renderer, width, position);
	}

	@Override
	public Texture createSprite() {
		Texture fullSprite = SpriteCache.loadSprite(R.drawable.phonebooth_layers_1024, context.getResources());
		// Fractions of the atlas in texture coordinates; this region starts at left 0.083984375,
		// just right of PhoneBoothWall's region, which ends at 0.08203125.
		Texture sprite = renderer.createSubTexture(fullSprite, new RectF(0.083984375f, 0, 0.166015625f, 0.15234375f));
		return sprite;
	}
}
