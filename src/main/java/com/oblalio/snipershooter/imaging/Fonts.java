/*
 * Static helpers that each build a Typeface from one Arvo font file in the app's assets, one
 * method per style. Nothing is kept in this class, so every call goes back to
 * Typeface.createFromAsset.
 */
package com.oblalio.snipershooter.imaging;

import android.content.Context;
import android.graphics.Typeface;

public class Fonts {

    public static Typeface loadArvoRegular(Context context){
        return Typeface.createFromAsset(context.getAssets(), "Arvo-Regular.ttf");
    }

    public static Typeface loadArvoItalic(Context context){
        return Typeface.createFromAsset(context.getAssets(), "Arvo-Italic.ttf");
    }

    public static Typeface loadArvoBold(Context context){
        return Typeface.createFromAsset(context.getAssets(), "Arvo-Bold.ttf");
    }

    public static Typeface loadArvoBoldItalic(Context context){
        return Typeface.createFromAsset(context.getAssets(), "Arvo-BoldItalic.ttf");
    }

}
