/*
 * Base class for static scenery drawn as one textured quad. The subclass's createSprite supplies
 * the texture, the constructor sizes a quad to it, and draw translates to position and renders it
 * there.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES10;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.levels.Drawer;

public abstract class BackgroundLayer implements Drawer 
{
	private final Texture texture;
	private RectF bounds;
	public final Context context;
	public final GlRenderer renderer;
	private Vec2 position;
	private float size;
	
	public BackgroundLayer(Context context, GlRenderer renderer, float size, Vec2 position)
	{
		this.context = context;
		this.renderer = renderer;
		this.position = position;
		this.size = size;
		
		// createSprite runs inside this constructor, before any subclass fields are set, so
		// implementations may rely only on context and renderer.
		texture = createSprite();
		if(texture != null) // When creating WalkingPerson class that extends BackgroundLayer, this is null becuase WalkingPerson creates two or more sprite
		{
			// Width is size and height keeps the texture's aspect: a 200 by 100 texture at size
			// 0.4 gives bounds from (-0.2, 0.1) to (0.2, -0.1).
			float heightAux = (texture.getHeight()*this.size)/texture.getWidth();
			bounds = new RectF(-this.size/2f, heightAux/2f, this.size/2f, -heightAux/2f);
		}
	}
	
	abstract public Texture createSprite();
	
	@Override
	public void draw(GlRenderer renderer) 
	{
		GLES10.glPushMatrix();
			GLES10.glTranslatef(position.x, position.y, 0f);
			renderer.drawTexture(bounds, texture);
		GLES10.glPopMatrix();
	}

}
