/*
 * Copies a float array into a new direct buffer in native byte order, as GL pointer calls need.
 */
package com.oblalio.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlUtil {
    public static FloatBuffer toFloatBuffer(float[] array) {
        // 4 bytes per float, so 8 floats take 32 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(array.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        FloatBuffer out = buffer.asFloatBuffer();
        out.put(array);
        out.position(0);
        return out;
    }
}
