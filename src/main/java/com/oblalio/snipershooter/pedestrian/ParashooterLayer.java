/*
 * A background layer that uses the whole parashooter image as its sprite, loaded through
 * SpriteCache, with no sub-texture cut from an atlas.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class ParashooterLayer extends BackgroundLayer {

	public ParashooterLayer(Context context, GlRenderer renderer, float width, Vec2 position) {
		super(context, renderer, width, position);
	}

	@Override
	public Texture createSprite() {
		return SpriteCache.loadSprite(R.drawable.used_parashooter, context.getResources());
	}
}
