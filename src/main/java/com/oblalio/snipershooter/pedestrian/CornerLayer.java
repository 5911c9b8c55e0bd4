/*
 * Background layer showing one region of the corner sheet; sizing and drawing come from
 * BackgroundLayer.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class CornerLayer extends BackgroundLayer 
{

	public CornerLayer(Context context, GlRenderer renderer, float size, Vec2 position) 
	{
		super(context, renderer, size, position);
	}
	
	@Override
	public Texture createSprite() 
	{
		Texture spriteSheet = SpriteCache.loadSprite(R.drawable.corner_layers_1024, context.getResources());
		// Spans 194 by 118 pixels from the sheet's top-left, written as fractions of 1024.
		return renderer.createSubTexture(spriteSheet, new RectF(0f, 0f, 194/1024f, 118/1024f));
	}

}
