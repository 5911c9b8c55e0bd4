/*
 * Cuts a three-frame hurt animation out of the shared hurt_1024 sheet that SpriteCache loads, and
 * hands the frames to the base sprite as sub-textures.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

import java.util.ArrayList;
import java.util.List;

public class HurtThreeFrameDeath extends AnimatedSprite {

	public HurtThreeFrameDeath(Context context, GlRenderer world, float scale,
			long startTime) {
		super(context, world, scale, startTime,true);
	}


	@Override
	public List<Texture> buildFrames() {
		List<Texture> frames = new ArrayList<Texture>();
		
		Texture spriteSheet = SpriteCache.loadSprite(getResourceId(), this.context.getResources());			
		
		// Each rectangle gives pixel edges divided by 1024, which turns them into texture
		// coordinates from 0 to 1. The three cells sit side by side on the row starting at pixel
		// 257, at x 515–551, 552–647 and 648–723, and they differ in size; the first is 36 by 30
		// pixels.
		frames.add(this.renderer.createSubTexture(spriteSheet, new RectF(515/1024f, 257/1024f, 551/1024f, 287/1024f)) );
		frames.add(this.renderer.createSubTexture(spriteSheet, new RectF(552/1024f, 257/1024f,647/1024f, 352/1024f) ) );
		frames.add(this.renderer.createSubTexture(spriteSheet, new RectF(648/1024f, 257/1024f,723/1024f, 334/1024f) ) );
		
		return frames;
	}
	
	@Override
	public int getResourceId() {
		return R.drawable.hurt_1024;
	}

	@Override
	public int getFrameCount() {
		return 3;
	}

}
