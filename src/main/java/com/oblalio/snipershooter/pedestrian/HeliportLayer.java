/*
 * Background layer for one region of the heliport sheet.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class HeliportLayer extends BackgroundLayer {
	
	public HeliportLayer(Context context, GlRenderer renderer) 
	{
		// Unlike the other layers, size and position are fixed here instead of coming from the
		// caller, so every instance is drawn in the same place.
		super(context, renderer, 0.57f, new Vec2(-0f, 0.758f));
	}
	
	@Override
	public Texture createSprite() 
	{
		Texture spriteSheet = SpriteCache.loadSprite(R.drawable.heliport_layers_1024, context.getResources());
		return renderer.createSubTexture(spriteSheet, new RectF(0f, 0f, 162/1024f, 210/1024f));
	}

}
