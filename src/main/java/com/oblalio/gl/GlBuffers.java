/*
 * Owns the direct float buffers that GlRenderer hands to GL as vertex and texture-coordinate
 * pointers. Each fill method copies an array into one reused buffer and rewinds it. The returned
 * buffer is overwritten by the next fill of the same kind, so it must be drawn before then.
 */
package com.oblalio.gl;

import java.nio.FloatBuffer;

public class GlBuffers {
    private FloatBuffer circleBuffer;
    private FloatBuffer colorBuffer;
    private FloatBuffer quadBuffer;
    final GlRenderer renderer;
    private FloatBuffer texCoordBuffer;
    private FloatBuffer triangleBuffer;

    public GlBuffers(GlRenderer renderer) {
        this.renderer = renderer;
        float[] tmpVerts4 = new float[4];
        float[] tmpVerts6 = new float[6];
        float[] quadVertices = new float[8];
        // 1440 floats hold 360 x/y vertex pairs, the most sides drawCircle allows.
        float[] circleVertices = new float[1440];
        this.colorBuffer = GlUtil.toFloatBuffer(tmpVerts4);
        this.triangleBuffer = GlUtil.toFloatBuffer(tmpVerts6);
        this.quadBuffer = GlUtil.toFloatBuffer(quadVertices);
        // Texture coordinates get their own buffer so drawTexture can keep both pointers set for
        // one draw.
        this.texCoordBuffer = GlUtil.toFloatBuffer(quadVertices);
        this.circleBuffer = GlUtil.toFloatBuffer(circleVertices);
    }

    public FloatBuffer fillQuad(float[] verts) {
        this.quadBuffer.clear();
        this.quadBuffer.put(verts);
        this.quadBuffer.position(0);
        return this.quadBuffer;
    }

    public FloatBuffer fillTexCoords(float[] coords) {
        this.texCoordBuffer.clear();
        this.texCoordBuffer.put(coords);
        this.texCoordBuffer.position(0);
        return this.texCoordBuffer;
    }

    public FloatBuffer fillCircle(float[] verts) {
        this.circleBuffer.clear();
        this.circleBuffer.put(verts);
        this.circleBuffer.position(0);
        return this.circleBuffer;
    }
}
