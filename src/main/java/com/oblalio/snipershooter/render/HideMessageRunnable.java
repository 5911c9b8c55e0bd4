/*
 * Posted to the UI thread by GameRenderer to hide the host fragment's loading layout after surface
 * creation.
 */
package com.oblalio.snipershooter.render;

import android.view.View;

class HideMessageRunnable implements Runnable
{
    final GameRenderer renderer;

    HideMessageRunnable(GameRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void run()
    {
        renderer.host.loadingLayout.setVisibility(View.GONE);
    }
}
