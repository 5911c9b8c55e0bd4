/*
 * Starts the MediaPlayer given at construction when the prepared callback fires, ignoring the
 * callback's own argument; the SniperWeapon reference is only stored.
 */
package com.oblalio.snipershooter.weapons;

import android.media.MediaPlayer;

class SniperShotPreparedListener implements MediaPlayer.OnPreparedListener {
    final SniperWeapon owner;
    private final MediaPlayer gunshot;

    SniperShotPreparedListener(final SniperWeapon sniperWeapon,
            final MediaPlayer player) {
        this.owner  = sniperWeapon;
        this.gunshot = player;
    }

    @Override
    public void onPrepared(final MediaPlayer mp ) {
        this.gunshot.start();
    }
}
