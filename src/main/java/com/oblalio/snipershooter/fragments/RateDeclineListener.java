/*
 * Decline action of the rate dialog. It only records the negative answer with AnalyticsTracker;
 * nothing else changes here.
 */
package com.oblalio.snipershooter.fragments;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.dialog.ActionCallback;

class RateDeclineListener implements ActionCallback
{

    final MissionAccomplishedFragment owner;


    RateDeclineListener( final MissionAccomplishedFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onAction()
    {
        AnalyticsTracker.getInstance( owner.activity )
                .trackRatingPrompt( false );

    }

}
