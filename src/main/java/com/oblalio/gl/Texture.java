/*
 * Pairs a GL texture name with the UV rectangle to sample; several Texture objects can share one
 * name.
 */
package com.oblalio.gl;

import android.graphics.RectF;

public class Texture {
    private int textureId;
    private RectF uvRect;

    public Texture(int textureName, RectF uv) {
        this.textureId = textureName;
        this.uvRect = uv;
    }

    public float getWidth() {
        // Width and height are in UV units; left 0.25 and right 0.75 give a width of 0.5.
        return this.uvRect.right - this.uvRect.left;
    }

    public float getHeight() {
        return this.uvRect.bottom - this.uvRect.top;
    }

    public int getTextureId() {
        return this.textureId;
    }

    public RectF getUvRect() {
        return this.uvRect;
    }
}
