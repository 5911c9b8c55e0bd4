/*
 * Process-wide cache of GL textures keyed by drawable resource id. The first request for an id
 * decodes the bitmap, uploads it through one shared GlRenderer and stores the Texture, and later
 * requests return the stored Texture.
 */
package com.oblalio.snipershooter.imaging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.oblalio.engine.gl.BitmapUtils;
import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;

public class SpriteCache {

    public static SparseArray<Texture> cache = new SparseArray<Texture>();
    private static GlRenderer bitmapLoader = new GlRenderer();

    public static Texture loadSprite(Integer id, Resources r) {
        int i = cache.indexOfKey(id);
        Texture t;
        if (i >= 0) {
            t = cache.get(id);
        } else {
            DisplayMetrics dim = r.getDisplayMetrics();
            // The target size is the screen width rounded up to a power of two, so a
            // 1080-pixel-wide screen decodes at 2048 by 2048.
            int size = nextPowerOfTwo(dim.widthPixels);
            Bitmap b = BitmapUtils.decodeScaled(r, id, size, size);
            t = bitmapLoader.loadTexture(b);
            // Recycled right after loadTexture returns, so b must not be used past this point.
            b.recycle();
            cache.put(id, t);
        }
        return t;
    }

    public static void clear() {
        cache.clear();
    }

    /**
     * Retorna a menor potência de dois maior ou igual a n (no mínimo 1)
     */
    private static int nextPowerOfTwo(int n) {
        int r;
        // Doubles r from 1 until it is at least n: 720 gives 1024, 1024 stays 1024, and 0 or a
        // negative n gives 1.
        for (r = 1; r < n; r *= 2)
            ;
        return r;
    }
}
