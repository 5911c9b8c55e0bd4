/*
 * Posted to the UI thread by GameRenderer to show the recalibrate button after the aim is held at
 * its limit.
 */
package com.oblalio.snipershooter.render;

import android.view.View;

class ShowHudRunnable implements Runnable
{
    final GameRenderer renderer;

    ShowHudRunnable(GameRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void run()
    {
        renderer.host.recalibrateButton.setVisibility(View.VISIBLE);
    }
}
