/*
 * A background layer whose sprite is the leftmost region of the phone booth atlas, the same atlas
 * PhoneBoothLayer cuts from.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class PhoneBoothWall extends BackgroundLayer {

	public PhoneBoothWall(Context context, GlRenderer renderer, float width, Vec2 position) {
		super(context, renderer, width, position);
	}

	@Override
	public Texture createSprite() {
		final Texture fullSprite = SpriteCache.loadSprite(R.drawable.phonebooth_layers_1024,
				context.getResources());
		// The region runs from the atlas's left and top edges, 0, to fractions 0.08203125 across
		// and 0.3671875 down, in texture coordinates.
		final Texture sprite = renderer.createSubTexture(fullSprite, new RectF(0, 0, 0.08203125f, 0.3671875f));
		return sprite;
	}
}
