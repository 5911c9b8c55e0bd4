package com.oblalio.gl;

import android.opengl.Matrix;

/**
 * The projection matrix that GlRenderer.setProjection loads: an orthographic view of -1..1 on
 * each axis, the space the game's model-view scales and pans in.
 */
public class Projection {
    private final float[] matrix = new float[16];

    public void init() {
        Matrix.orthoM(matrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, -1.0f, 1.0f);
    }

    public float[] getMatrix() {
        return matrix;
    }
}
