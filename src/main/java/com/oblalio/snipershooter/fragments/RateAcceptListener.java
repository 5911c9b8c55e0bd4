/*
 * Accept action of the rate dialog. It records the positive answer, then opens the store listing
 * for this app's own package name through a market: URI view intent.
 */
package com.oblalio.snipershooter.fragments;

import android.content.Intent;
import android.net.Uri;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.dialog.ActionCallback;

class RateAcceptListener implements ActionCallback
{

    final MissionAccomplishedFragment owner;


    RateAcceptListener( final MissionAccomplishedFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onAction()
    {
        AnalyticsTracker.getInstance( owner.activity ).trackRatingPrompt( true );
        Intent rateAppIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse( "market://details?id=" + owner.activity.getPackageName() ) );
        // owner.activity is dereferenced without a null check, so onCreate() must have set it
        // before this callback runs.
        owner.activity.startActivity( rateAppIntent );
    }

}
