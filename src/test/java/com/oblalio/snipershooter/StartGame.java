/*
 * Launches MainActivity through GamePlay and lets the main looper settle. It then draws the
 * window's decor view into an ARGB_8888 bitmap of the same size and writes that bitmap as a PNG
 * under target. Robolectric's native graphics mode is what gives the canvas real pixels to draw.
 */
package com.oblalio.snipershooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.oblalio.snipershooter.activities.MainActivity;
import com.oblalio.snipershooter.fragments.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/** Starts the game as a device would and saves what its screen shows to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
    @Test
    public void start() throws Exception {
        MainActivity activity = GamePlay.launch();
        GamePlay.idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or FileOutputStream
        // throws.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
    }
}
