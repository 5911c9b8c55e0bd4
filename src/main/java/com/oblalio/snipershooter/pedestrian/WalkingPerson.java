/*
 * Scenery figure drawn from several textures instead of one: a head and a body always, plus a hurt
 * overlay and a blood splash once setHurt has been called. createSprite returns null, so the base
 * class leaves its bounds unset, and this class supplies its own draw. move shifts the figure
 * horizontally at a given speed.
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

public class WalkingPerson extends BackgroundLayer {
	
	private Texture headTexture;
	private RectF headBounds;
	private Texture bodyTexture;
	private RectF bodyBounds;
	private Texture hurtTexture;
	private RectF hurtBounds;
	private Texture bloodTexture;
	private RectF bloodBounds;
	private boolean hurt;
	private final Vec2 position;
	private Vec2 offsetPosition;
	
	public WalkingPerson(Context context, GlRenderer renderer, float size, Vec2 position) 
	{
		super(context, renderer, size, position);
		
		// Keeps the caller's Vec2 object itself, so move changes that same object for anyone else
		// holding it.
		this.position = position;
		// Head sprite
		Texture spriteSheet = SpriteCache.loadSprite(R.drawable.cafe_layers_1024, context.getResources());
		Texture hurtSprite = SpriteCache.loadSprite(R.drawable.hurt_1024, context.getResources());
		headTexture = renderer.createSubTexture(spriteSheet, new RectF(0f, 127/1024f, 265/1024f, 244/1024f));
		bodyTexture = renderer.createSubTexture(spriteSheet, new RectF(0f, 311/1024f, 262/1024f, 418/1024f));
		hurtTexture = renderer.createSubTexture(spriteSheet, new RectF(0f, 244/1024f, 262/1024f, 301/1024f));
		bloodTexture = renderer.createSubTexture(hurtSprite, new RectF(312/1024f, 514/1024f, 440/1024f, 642/1024f));

		// Each part is scaled to width size with its texture's aspect, then shifted vertically:
		// the head down 0.025, the body up 0.025 and the hurt overlay up 0.07.
		float heightAux = (headTexture.getHeight()*size)/headTexture.getWidth();
		headBounds = new RectF(-size/2f, heightAux/2f - 0.025f, size/2f, -heightAux/2f - 0.025f);
		
		heightAux = (bodyTexture.getHeight()*size)/bodyTexture.getWidth();
		bodyBounds = new RectF(-size/2f, heightAux/2f + 0.025f, size/2f, -heightAux/2f + 0.025f);
		
		heightAux = (hurtTexture.getHeight()*size)/hurtTexture.getWidth();
		hurtBounds = new RectF(-size/2f, heightAux/2f + 0.07f, size/2f, -heightAux/2f + 0.07f);
		
		// The blood quad is a square an eighth of size wide, moved 0.07 left and up; size 0.8
		// gives x from -0.12 to -0.02 and y from 0.12 to 0.02.
		float roomAux = size/8f;
		bloodBounds = new RectF(-roomAux/2f - 0.07f, roomAux/2f + 0.07f, roomAux/2f - 0.07f, -roomAux/2f + 0.07f);
		
		offsetPosition = new Vec2(this.position);
		offsetPosition.x += -0.05;
		offsetPosition.y += 0.075;
	}
	
	/**
	 * Once set, hurt is never cleared.
	 */
	public void setHurt() {this.hurt = true;}
	
	@Override
	public void draw(GlRenderer renderer) 
	{
		GLES10.glPushMatrix();
			GLES10.glTranslatef(position.x, position.y, 0f);
			renderer.drawTexture(headBounds, headTexture);
			renderer.drawTexture(bodyBounds, bodyTexture);
			if (hurt)
			{
				renderer.drawTexture(hurtBounds, hurtTexture);
				renderer.drawTexture(bloodBounds, bloodTexture);
			}
		GLES10.glPopMatrix();
	}

	@Override
	public Texture createSprite() {
		return null;
	}
	
	public void move(long elapsedTime, float velocity)
	{
		// velocity is in units per second: 500 ms at 0.2 moves x by 0.1.
		position.x = position.x + (elapsedTime/1000f)*velocity;
	}
}
