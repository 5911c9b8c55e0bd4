/*
 * Click handler for the victory screen's menu button. It triggers the activity's back press, and
 * does nothing while the owning fragment's activity field is null.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;

class MenuClickListener implements View.OnClickListener
{

    final MissionAccomplishedFragment owner;


    MenuClickListener( final MissionAccomplishedFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        // Simply press back
        if( owner.activity != null )
            owner.activity.onBackPressed();
    }
}
