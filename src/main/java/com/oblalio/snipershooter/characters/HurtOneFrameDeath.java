package com.oblalio.snipershooter.characters;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-frame hurt animation.
 */
public class HurtOneFrameDeath extends AnimatedSprite {

    /**
     * Instantiates a new hurt one frame death.
     *
     * @param context the context
     * @param world the world
     * @param scale the scale
     * @param startTime the start time
     */
    public HurtOneFrameDeath(Context context, GlRenderer world, float scale,
            long startTime) {
        super(context, world, scale, startTime);
        // With a single frame there is nothing to repeat, so the animation plays once.
        setLooping(false);
    }

    @Override
    public int getResourceId() {
        return R.drawable.hurt_1024;
    }

    @Override
    public int getFrameCount() {
        // Kept equal to the number of frames added in buildFrames.
        return 1;
    }


    public List<Texture> buildFrames() {
        List<Texture> frames = new ArrayList<Texture>();
        Texture spriteSheet = SpriteCache.loadSprite(getResourceId(), this.context.getResources());

        // One 128x128 cell whose top-left pixel is (724, 257) on the 1024 sheet.
        frames.add(this.renderer.createSubTexture(spriteSheet, new RectF(724f / 1024f, 257f / 1024f, 852 / 1024f, 385 / 1024f)));

        return frames;
    }
}
