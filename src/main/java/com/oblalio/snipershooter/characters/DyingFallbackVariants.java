/*
 * Picks one of several dying_fallback sheets by the character's PersonAppearance. getFrameCount
 * stays 24 whatever sheet is chosen, so every variant sheet has to hold the same number of frames.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class DyingFallbackVariants extends AnimatedSprite {
	public DyingFallbackVariants(Context context, GlRenderer renderer, float scale, long startTimeMs, PersonAppearance appearance) {
        super(context, renderer, scale, startTimeMs, appearance);
	}

	@Override
	public int getResourceId() {
		int spriteSheetResource = R.drawable.dying_fallback_1024;
		
		// Switching on an enum throws NullPointerException when appearance is null, so callers
		// must pass a non-null value. Any appearance without a case here, such as st_irritated,
		// keeps the plain dying_fallback sheet set above.
		switch (appearance) {
		case st_sunglasses:
			spriteSheetResource = R.drawable.dying_fallback_sunglasses_1024;
			break;
		case st_ak47:
			spriteSheetResource = R.drawable.dying_fallback_ak47_1024;
			break;
		case st_country:
			spriteSheetResource = R.drawable.dying_fallback_country_1024;
			break;
		case st_beret:
			spriteSheetResource = R.drawable.dying_fallback_beret_1024;
			break;
		case st_bluecap:
			spriteSheetResource = R.drawable.dying_fallback_bluecap_1024;
			break;
		default:
			break;
		}
		
		return spriteSheetResource;
	}

	@Override
	public int getFrameCount() {
		return 24;
	}

}
