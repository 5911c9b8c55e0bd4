/*
 * Draws two sub-textures from the atlas SupermanHud uses, each beside a shared position, and
 * callers can hide either one with its own flag. The constructor cuts both regions and sizes them
 * from the layer width. draw renders them itself instead of using a base sprite.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES10;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class SupermanSidebar extends BackgroundLayer {

	private final Vec2 position;
	private Texture firstSprite, secondSprite;
	private RectF firstSourceRect, secondSourceRect;
	private RectF firstBounds, secondBounds;
	/**
	 * leftHidden hides secondSprite and rightHidden hides firstSprite, not the other way round.
	 */
	public boolean leftHidden, rightHidden;

	public SupermanSidebar(Context context, GlRenderer renderer, float width, Vec2 position) {
		super(context, renderer, width, position);
		this.position = position;

		firstSourceRect = new RectF(0.125f, 0.009765625f, 0.14746094f, 0.13378906f);
		secondSourceRect = new RectF(0.15722656f, 0.009765625f, 0.18164062f, 0.13378906f);

		Texture sprites = SpriteCache.loadSprite(R.drawable.phone_superman_1024, context.getResources());
		firstSprite = renderer.createSubTexture(sprites, firstSourceRect);
		secondSprite = renderer.createSubTexture(sprites, secondSourceRect);

		// Width is a fraction of the layer width and height keeps the sub-texture's aspect ratio.
		// The second region and its 0.29761904 factor match SupermanHud's body.
		float w = 0.27380952f * width;
		float h = w * firstSprite.getHeight() / firstSprite.getWidth();
		firstBounds = new RectF(-w / 2, h / 2, w / 2, -h / 2);

		w = 0.29761904f * width;
		h = w * secondSprite.getHeight() / secondSprite.getWidth();
		secondBounds = new RectF(-w / 2, h / 2, w / 2, -h / 2);
	}

	/**
	 * Returns null because draw renders both sub-textures without calling the base draw.
	 */
	@Override
	public Texture createSprite() {
		return null;
	}

	@Override
	public void draw(GlRenderer renderer) {
		if (!leftHidden) {
			GLES10.glPushMatrix();
			// Same offset SupermanHud uses for its body, so this part lands in the same spot for
			// the same position.
			GLES10.glTranslatef(position.x - 0.060f, position.y - 0.048f, 0);
			renderer.drawTexture(secondBounds, secondSprite);
			GLES10.glPopMatrix();
		}
		if (!rightHidden) {
			GLES10.glPushMatrix();
			GLES10.glTranslatef(position.x + 0.01f, position.y - 0.05f, 0);
			renderer.drawTexture(firstBounds, firstSprite);
			GLES10.glPopMatrix();
		}
	}
}
