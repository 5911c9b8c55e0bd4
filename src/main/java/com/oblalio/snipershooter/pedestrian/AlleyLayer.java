/*
 * Background layer cut from the top-left of the same alley sheet that AlleyBackLayer uses; all
 * sizing and drawing is inherited.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class AlleyLayer extends BackgroundLayer
{
	public AlleyLayer(Context context, GlRenderer renderer, float size, Vec2 position) 
	{
		super(context, renderer, size, position);
	}
	
	@Override
	public Texture createSprite() 
	{
		Texture spriteSheet = SpriteCache.loadSprite(R.drawable.alley_layers_1024, context.getResources());
		// The region is 86 by 92 pixels, written as fractions of 1024.
		return renderer.createSubTexture(spriteSheet, new RectF(0f, 0f, 86/1024f, 92/1024f));
	}

}
