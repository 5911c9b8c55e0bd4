/*
 * Releases the MediaPlayer it was built with, not the callback's argument, when playback
 * completes; the SniperWeapon reference is only stored.
 */
package com.oblalio.snipershooter.weapons;

import android.media.MediaPlayer;

class SniperShotCompletionListener implements MediaPlayer.OnCompletionListener {
    final SniperWeapon owner;
    private final MediaPlayer gunshot;

SniperShotCompletionListener(final SniperWeapon sniperWeapon,
           final MediaPlayer player) {
    this.owner    = sniperWeapon;
    this.gunshot = player;
}

@Override
public void onCompletion(MediaPlayer mp) {
   this.gunshot.release();
}
}
