/*
 * Releases the MediaPlayer given to its constructor once playback completes;
 * BankLevel.playRevolverSound attaches it to that same player.
 */
package com.oblalio.snipershooter.level.scenario;

import android.media.MediaPlayer;

class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {

    final BankLevel bankLevel;
    private final MediaPlayer player;

    PlayerReleaseListener(BankLevel bankLevel, MediaPlayer player) {
        this.bankLevel = bankLevel;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.release();
    }
}
