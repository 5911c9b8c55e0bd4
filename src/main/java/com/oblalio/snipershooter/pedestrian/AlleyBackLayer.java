/*
 * Background layer whose sprite is one region of the alley sheet, sized and drawn by
 * BackgroundLayer at the caller's size and position.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class AlleyBackLayer extends BackgroundLayer
{

	public AlleyBackLayer(Context context, GlRenderer renderer, float size, Vec2 position) 
	{
		super(context, renderer, size, position);
	}
	
	@Override
	public Texture createSprite() 
	{
		Texture spriteSheet = SpriteCache.loadSprite(R.drawable.alley_layers_1024, context.getResources());
		// Pixel edges are divided by 1024 to give texture fractions; this region is 146 by 172
		// pixels, starting at x 88.
		return renderer.createSubTexture(spriteSheet, new RectF(88/1024f, 0f, 234/1024f, 172/1024f));
	}

}
