/*
 * Decodes a drawable resource at its stored pixel size and resizes it to a requested width and
 * height, returning the decoded bitmap as it is when it already matches or is null.
 */
package com.oblalio.engine.gl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * Decodes a drawable unscaled by density, then scales it to exactly width by height.
     */
    public static Bitmap decodeScaled(Resources resources, int id, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap decoded = BitmapFactory.decodeResource(resources, id, options);
        if (decoded == null || (decoded.getWidth() == width && decoded.getHeight() == height)) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        // Recycled only once the scaled copy exists.
        decoded.recycle();
        return scaled;
    }
}
