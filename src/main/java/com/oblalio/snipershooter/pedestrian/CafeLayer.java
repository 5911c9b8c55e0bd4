/*
 * Background layer showing the top-left region of the cafe sheet, the sheet that WalkingPerson
 * also cuts its head, body and hurt sprites from.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class CafeLayer extends BackgroundLayer {
	
	public CafeLayer(Context context, GlRenderer renderer, float size, Vec2 position) 
	{
		super(context, renderer, size, position);
	}
	
	@Override
	public Texture createSprite() 
	{
		Texture spriteSheet = SpriteCache.loadSprite(R.drawable.cafe_layers_1024, context.getResources());
		// The region is 262 by 107 pixels, expressed as fractions of 1024.
		return renderer.createSubTexture(spriteSheet, new RectF(0.f, 0.f, 262/1024f, 107/1024f));
	}

}
