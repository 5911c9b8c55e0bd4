/*
 * Quit-dialog action that shuts the shared sound manager down, records the app close in analytics
 * and then finishes the activity, in that order.
 */
package com.oblalio.snipershooter.activities;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.SoundManager;
import com.oblalio.snipershooter.dialog.ActionCallback;

class QuitCallback implements ActionCallback
{
    final MainActivity activity;



    QuitCallback( MainActivity activity )
    {
        this.activity = activity;
    }



    @Override
    public void onAction()
    {
        SoundManager.getInstance( activity ).shutdown();
        AnalyticsTracker.getInstance( activity ).trackAppClose();

        activity.finish();
    }
}
