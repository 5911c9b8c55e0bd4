/*
 * Runnable that initializes the shared sound manager with the activity; MainActivity runs it once
 * per process on a low-priority background thread.
 */
package com.oblalio.snipershooter.activities;

import com.oblalio.snipershooter.SoundManager;

class PreloadTask implements Runnable
{
    final MainActivity activity;



    PreloadTask( MainActivity activity )
    {
        this.activity = activity;
    }



    @Override
    public void run()
    {
        SoundManager.getInstance( activity ).initialize( activity );
    }
}
