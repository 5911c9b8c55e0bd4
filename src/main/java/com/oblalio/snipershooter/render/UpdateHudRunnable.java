/*
 * Applies the level's timed hint and sub-hint to the host fragment's two tutor text views on the
 * UI thread. GameRenderer creates one per unpaused frame from getTimedHint and getTimedSubhint.
 * Each view is shown, updated or hidden on its own, so an unchanged visible text causes no work.
 */
package com.oblalio.snipershooter.render;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.gun.sniper.free.R;

class UpdateHudRunnable implements Runnable
{
    final GameRenderer renderer;
    /**
     * Strings captured on the GL thread at posting time; null means the matching view should be
     * hidden.
     */
    private final String primaryText;
    private final String secondaryText;

    UpdateHudRunnable(GameRenderer renderer, String primaryText, String secondaryText)
    {
        this.renderer = renderer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public void run()
    {

        // setText runs only when the text changes or the view is hidden, and the slide-in plays
        // only if the view was GONE before. A null text hides the view.
        if (primaryText != null && (!renderer.host.tutorComment1.getText().equals(primaryText)
                || renderer.host.tutorComment1.getVisibility() == View.GONE))
        {
            renderer.host.tutorComment1.setText(primaryText);
            if (renderer.host.tutorComment1.getVisibility() == View.GONE)
            {
                renderer.host.tutorComment1.setVisibility(View.VISIBLE);
                if (renderer.host.getActivity() != null)
                    renderer.host.tutorComment1.startAnimation(AnimationUtils.loadAnimation(renderer.host.getActivity(), R.anim.slide_from_top));
            }
        }
        else if (primaryText == null)
        {
            renderer.host.tutorComment1.setVisibility(View.GONE);
        }

        // Unlike the primary text, the secondary view appears without an animation.
        if (secondaryText != null && (!renderer.host.tutorComment2.getText().equals(secondaryText)
                || renderer.host.tutorComment2.getVisibility() == View.GONE))
        {
            renderer.host.tutorComment2.setText(secondaryText);
            renderer.host.tutorComment2.setVisibility(View.VISIBLE);
        }
        else if (secondaryText == null)
        {
            renderer.host.tutorComment2.setVisibility(View.GONE);
        }
    }
}
