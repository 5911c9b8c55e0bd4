/*
 * Mutable RGBA color with float components, passed by GlRenderer to glColor4f and glClearColor.
 */
package com.oblalio.gl;

public class Color {
    public float alpha;
    public float blue;
    public float green;
    public float red;

    /**
     * Defaults to opaque black.
     */
    public Color() {
        this.red = 0.0f;
        this.green = 0.0f;
        this.blue = 0.0f;
        this.alpha = 1.0f;
    }

    /**
     * Alpha defaults to 1, fully opaque.
     */
    public Color(float r, float g, float b) {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = 1.0f;
    }

    public Color(float r, float g, float b, float a) {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = a;
    }
}
