/*
 * A background layer that uses the same atlas region as SupermanHud's low sprite and can be hidden
 * by callers through the public hidden flag.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class SupermanPanel extends BackgroundLayer {

	public boolean hidden;

	public SupermanPanel(Context context, GlRenderer renderer, float width, Vec2 position) {
		super(context, renderer, width, position);
	}

	@Override
	public Texture createSprite() {
		Texture sprite = SpriteCache.loadSprite(R.drawable.phone_superman_1024,
				context.getResources());
		return renderer.createSubTexture(sprite, new RectF(0.4345703f, 0.009765625f, 0.51660156f,
				0.16308594f));
	}

	/**
	 * While hidden is set nothing is drawn; otherwise drawing is left to the base class's draw.
	 */
	@Override
	public void draw(GlRenderer renderer) {
		if (!hidden)
			super.draw(renderer);
	}
}
