/*
 * Draws a group of four sub-textures from one shared atlas instead of a single layer sprite. The
 * constructor cuts the four regions and sizes each from the layer width. draw places each one at a
 * fixed offset from the shared position, and the hat appears only while hatVisible is set.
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

public class SupermanHud extends BackgroundLayer {

	/**
	 * Keeps the caller's Vec2 reference, so draw reads its current x and y each frame.
	 */
	private final Vec2 position;
	private Texture hatSprite, bodySprite, wideSprite, lowSprite;
	private RectF hatSourceRect, bodySourceRect, wideSourceRect, lowSourceRect;
	private RectF hatBounds, bodyBounds, wideBounds, lowBounds;
	public boolean hatVisible;

	public SupermanHud(Context context, GlRenderer renderer, float width, Vec2 position) {
		super(context, renderer, width, position);
		this.position = position;

		// Regions of the sprite atlas, in texture coordinates
		hatSourceRect = new RectF(0.1015625f, 0.009765625f, 0.115234375f, 0.13378906f);
		bodySourceRect = new RectF(0.15722656f, 0.009765625f, 0.18164062f, 0.13378906f);
		wideSourceRect = new RectF(0.28320312f, 0.009765625f, 0.4248047f, 0.16601562f);
		lowSourceRect = new RectF(0.4345703f, 0.009765625f, 0.51660156f, 0.16308594f);

		Texture sprites = SpriteCache.loadSprite(R.drawable.phone_superman_1024, context.getResources());
		hatSprite = renderer.createSubTexture(sprites, hatSourceRect);
		bodySprite = renderer.createSubTexture(sprites, bodySourceRect);
		wideSprite = renderer.createSubTexture(sprites, wideSourceRect);
		lowSprite = renderer.createSubTexture(sprites, lowSourceRect);

		// Each width is a fraction of the layer width, and each height keeps its sub-texture's
		// aspect ratio; a 20 by 40 sub-texture gives h = 2w. Top is +h/2 and bottom -h/2, so the
		// rect is centred on the origin and glTranslatef places it.
		float w = 0.16666667f * width;
		float h = w * hatSprite.getHeight() / hatSprite.getWidth();
		hatBounds = new RectF(-w / 2, h / 2, w / 2, -h / 2);

		w = 0.29761904f * width;
		h = w * bodySprite.getHeight() / bodySprite.getWidth();
		bodyBounds = new RectF(-w / 2, h / 2, w / 2, -h / 2);

		w = 1.7261904f * width;
		h = w * wideSprite.getHeight() / wideSprite.getWidth();
		wideBounds = new RectF(-w / 2, h / 2, w / 2, -h / 2);

		w = width;
		h = w * lowSprite.getHeight() / lowSprite.getWidth();
		lowBounds = new RectF(-w / 2, h / 2, w / 2, -h / 2);
	}

	/**
	 * Returns null; the draw override never calls the base draw and renders its own sub-textures.
	 */
	@Override
	public Texture createSprite() {
		return null;
	}

	/**
	 * Each part is wrapped in push and pop, so its translation neither builds on the previous
	 * part's nor changes the caller's matrix. Offsets are fixed world units, not scaled by width.
	 */
	@Override
	public void draw(GlRenderer renderer) {
		GLES10.glPushMatrix();
		GLES10.glTranslatef(position.x - 0.015f, position.y - 0.01f, 0);
		renderer.drawTexture(wideBounds, wideSprite);
		GLES10.glPopMatrix();
		GLES10.glPushMatrix();
		GLES10.glTranslatef(position.x, position.y, 0);
		renderer.drawTexture(lowBounds, lowSprite);
		GLES10.glPopMatrix();

		GLES10.glPushMatrix();
		GLES10.glTranslatef(position.x - 0.060f, position.y - 0.048f, 0);
		renderer.drawTexture(bodyBounds, bodySprite);
		GLES10.glPopMatrix();

		// The hat is drawn last, after wide, low and body.
		if (hatVisible) {
			GLES10.glPushMatrix();
			GLES10.glTranslatef(position.x + 0.025f, position.y - 0.05f, 0);
			renderer.drawTexture(hatBounds, hatSprite);
			GLES10.glPopMatrix();
		}
	}
}
