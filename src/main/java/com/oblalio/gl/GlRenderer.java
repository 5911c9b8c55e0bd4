/*
 * Draws colored rectangles, filled circles and textured quads with the fixed-function OpenGL ES
 * 1.0 API. Each draw method fills its own reusable vertex array and copies it into the matching
 * GlBuffers buffer. It then enables the client states it needs, issues one glDrawArrays call and
 * disables those states again, so no client state carries over between draws. initGl sets up
 * identity matrices, texturing, blending and alpha testing before drawing, and loadTexture uploads
 * bitmaps and records their texture names.
 */
package com.oblalio.gl;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES10;
import android.opengl.GLUtils;

import com.oblalio.math.MathUtil;
import com.oblalio.math.Vec2;

import java.util.ArrayList;

public class GlRenderer {
    private Vec2 cursor = new Vec2();
    private Vec2 screenSize = new Vec2();
    private GlBuffers buffers = new GlBuffers(this);
    private ArrayList<Integer> textureIds = new ArrayList<>();
    private long lastTexture = -1;
    private float[] tmpVerts4 = new float[4];
    private float[] tmpVerts6 = new float[6];
    private float[] quadVertices = new float[8];
    /**
     * Room for 360 x/y pairs, matching the cap in drawCircle.
     */
    private float[] circleVertices = new float[1440];
    private float[] texCoords = new float[8];

    public void initGl() {
        GLES10.glMatrixMode(GLES10.GL_MODELVIEW);
        GLES10.glLoadIdentity();
        // Leaves GL_PROJECTION as the current matrix mode after init.
        GLES10.glMatrixMode(GLES10.GL_PROJECTION);
        GLES10.glLoadIdentity();
        GLES10.glEnable(GLES10.GL_TEXTURE_2D);
        setBlendMode();
        GLES10.glEnable(GLES10.GL_BLEND);
        GLES10.glEnable(GLES10.GL_ALPHA_TEST);
        // Fragments with alpha at or below 0.1 are discarded, so near-transparent texels are not
        // drawn.
        GLES10.glAlphaFunc(GLES10.GL_GREATER, 0.1f);
    }

    public void setBlendMode() {
        // Source colors are added unscaled and the destination is scaled by 1 minus source alpha,
        // so colors are expected to be premultiplied by alpha; with a source alpha of 0.5, half of
        // the background remains.
        GLES10.glBlendFunc(GLES10.GL_ONE, GLES10.GL_ONE_MINUS_SRC_ALPHA);
    }

    public Texture loadTexture(Bitmap bitmap) {
        // The default UV rect covers the whole image, from 0,0 to 1,1.
        return loadTexture(bitmap, new RectF(0.0f, 0.0f, 1.0f, 1.0f));
    }

    public Texture loadTexture(Bitmap bitmap, RectF uvRect) {
        if (bitmap == null || uvRect == null) {
            // A null bitmap or UV rect yields null, and no GL texture is created.
            return null;
        }
        int[] textureName = new int[1];
        GLES10.glGenTextures(1, textureName, 0);
        GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, textureName[0]);
        // Linear filtering with no mipmaps; only level 0 is uploaded below.
        GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MIN_FILTER, GLES10.GL_LINEAR);
        GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MAG_FILTER, GLES10.GL_LINEAR);
        GLUtils.texImage2D(GLES10.GL_TEXTURE_2D, 0, bitmap, 0);
        this.textureIds.add(textureName[0]);
        return new Texture(textureName[0], uvRect);
    }

    public Texture createSubTexture(Texture texture, RectF uvRect) {
        // Shares the GL texture name, so the new Texture samples another region of the same image
        // without a new upload.
        return new Texture(texture.getTextureId(), uvRect);
    }

    public void drawRect(RectF rect, Color color) {
        if (rect != null && color != null) {
            // Corners go left-bottom, left-top, right-bottom, right-top, the zigzag order a
            // triangle strip needs to form the quad's two triangles.
            this.quadVertices[0] = rect.left;
            this.quadVertices[1] = rect.bottom;
            this.quadVertices[2] = rect.left;
            this.quadVertices[3] = rect.top;
            this.quadVertices[4] = rect.right;
            this.quadVertices[5] = rect.bottom;
            this.quadVertices[6] = rect.right;
            this.quadVertices[7] = rect.top;
            GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
            GLES10.glColor4f(color.red, color.green, color.blue, color.alpha);
            GLES10.glVertexPointer(2, GLES10.GL_FLOAT, 0, this.buffers.fillQuad(this.quadVertices));
            GLES10.glDrawArrays(GLES10.GL_TRIANGLE_STRIP, 0, 4);
            GLES10.glDisableClientState(GLES10.GL_VERTEX_ARRAY);
        }
    }

    public void drawCircle(Vec2 center, float radius, Color color) {
        drawCircle(center, radius, color, 8);
    }

    public void drawCircle(Vec2 center, float radius, Color color, int numSides) {
        if (center != null && color != null) {
            // With 4 or fewer sides nothing is drawn.
            if (numSides > 4) {
                if (numSides > 360) {
                    // The cap keeps the writes within circleVertices, which holds 360 vertices.
                    numSides = 360;
                }
                // i steps over x/y pairs, so the vertex index is i / 2
                for (int i = 0; i < numSides * 2; i += 2) {
                    // Vertex k sits at an angle of 360*k/numSides degrees; with 8 sides, i = 2
                    // gives k = 1 at 45 degrees.
                    this.circleVertices[i] = center.x + (((float) Math.cos(MathUtil.toRadians((360.0f * (i / 2)) / numSides))) * radius);
                    this.circleVertices[i + 1] = center.y + (((float) Math.sin(MathUtil.toRadians((360.0f * (i / 2)) / numSides))) * radius);
                }
                GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
                GLES10.glColor4f(color.red, color.green, color.blue, color.alpha);
                // The whole array is copied, but only the first numSides vertices are drawn.
                GLES10.glVertexPointer(2, GLES10.GL_FLOAT, 0, this.buffers.fillCircle(this.circleVertices));
                // A fan from the first perimeter vertex covers the convex polygon without a center
                // vertex.
                GLES10.glDrawArrays(GLES10.GL_TRIANGLE_FAN, 0, numSides);
                GLES10.glDisableClientState(GLES10.GL_VERTEX_ARRAY);
            }
        }
    }

    public void drawTexture(RectF dst, Texture texture, Color color, boolean flipUvs) {
        if (dst != null && texture != null) {
            this.quadVertices[0] = dst.left;
            this.quadVertices[1] = dst.bottom;
            this.quadVertices[2] = dst.left;
            this.quadVertices[3] = dst.top;
            this.quadVertices[4] = dst.right;
            this.quadVertices[5] = dst.bottom;
            this.quadVertices[6] = dst.right;
            this.quadVertices[7] = dst.top;
            RectF uv = texture.getUvRect();
            // Flipping swaps the left and right UVs, mirroring the image horizontally; vertical
            // order is unchanged.
            if (flipUvs) {
                this.texCoords[0] = uv.right;
                this.texCoords[1] = uv.bottom;
                this.texCoords[2] = uv.right;
                this.texCoords[3] = uv.top;
                this.texCoords[4] = uv.left;
                this.texCoords[5] = uv.bottom;
                this.texCoords[6] = uv.left;
                this.texCoords[7] = uv.top;
            } else {
                this.texCoords[0] = uv.left;
                this.texCoords[1] = uv.bottom;
                this.texCoords[2] = uv.left;
                this.texCoords[3] = uv.top;
                this.texCoords[4] = uv.right;
                this.texCoords[5] = uv.bottom;
                this.texCoords[6] = uv.right;
                this.texCoords[7] = uv.top;
            }
            GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
            GLES10.glEnableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
            if (color == null) {
                // With no color the quad is drawn white, so texel colors are not tinted.
                GLES10.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            } else {
                GLES10.glColor4f(color.red, color.green, color.blue, color.alpha);
            }
            GLES10.glVertexPointer(2, GLES10.GL_FLOAT, 0, this.buffers.fillQuad(this.quadVertices));
            GLES10.glTexCoordPointer(2, GLES10.GL_FLOAT, 0, this.buffers.fillTexCoords(this.texCoords));
            // The texture is bound after the pointers are set and unbound right after the draw, so
            // later untextured draws do not sample it.
            bindTexture(texture);
            GLES10.glDrawArrays(GLES10.GL_TRIANGLE_STRIP, 0, 4);
            bindTexture(null);
            GLES10.glDisableClientState(GLES10.GL_VERTEX_ARRAY);
            GLES10.glDisableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
        }
    }

    public void drawTexture(RectF dst, Texture texture) {
        drawTexture(dst, texture, null, false);
    }

    public void setViewport(Rect rect) {
        GLES10.glViewport(rect.left, rect.top, rect.width(), rect.height());
    }

    public void setProjection(Projection projection) {
        GLES10.glMatrixMode(GLES10.GL_PROJECTION);
        // Replaces the projection matrix with projection.getMatrix(), read as 16 column-major
        // floats from offset 0.
        GLES10.glLoadMatrixf(projection.getMatrix(), 0);
    }

    public void setClearColor(Color color) {
        GLES10.glClearColor(color.red, color.green, color.blue, color.alpha);
    }

    public void setScreenSize(Vec2 size) {
        this.screenSize.set(size);
    }

    public void setCursor(Vec2 newCursor) {
        // A null cursor leaves the stored one unchanged.
        if (newCursor != null) {
            this.cursor.set(newCursor);
        }
    }

    public void bindTexture(Texture texture) {
        if (texture == null) {
            // Binding name 0 unbinds any texture from GL_TEXTURE_2D.
            GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, 0);
        } else {
            GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, texture.getTextureId());
        }
    }
}
