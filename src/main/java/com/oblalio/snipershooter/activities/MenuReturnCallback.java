/*
 * Dialog action that leaves the current chapter by replacing whatever fills the main container
 * with the chapter selection screen, with no back stack entry.
 */
package com.oblalio.snipershooter.activities;

import com.oblalio.snipershooter.dialog.ActionCallback;
import com.oblalio.snipershooter.fragments.ChapterFragment;
import com.gun.sniper.free.R;

class MenuReturnCallback implements ActionCallback
{
    final MainActivity activity;



    MenuReturnCallback( MainActivity activity )
    {
        this.activity = activity;
    }



    @Override
    public void onAction()
    {
        activity.getSupportFragmentManager().beginTransaction().replace( R.id.main_fragment_container, new ChapterFragment() ).commit();
    }
}
