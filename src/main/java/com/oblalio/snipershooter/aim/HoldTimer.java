/*
 * Third step of the post-shot chain: after getHoldMillis it plays the reload sound if
 * getSwayMillis is positive and sound effects are on, then starts SwayRampUpTimer with the sway
 * duration it carries. The aim is reached through zoomOut.zoomIn, so every timer in the chain
 * shares one AimController.
 */
package com.oblalio.snipershooter.aim;

import android.os.CountDownTimer;

class HoldTimer extends CountDownTimer {
    final ZoomOutTimer zoomOut;
    private final long durationMillis;

    HoldTimer(ZoomOutTimer zoomOut, long millisInFuture, long interval, long durationMillis) {
        super(millisInFuture, interval);
        this.zoomOut = zoomOut;
        this.durationMillis = durationMillis;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
    	if (zoomOut.zoomIn.aim.getSwayMillis() > 0){
    		if (zoomOut.zoomIn.aim.sfxEnabled)
    			zoomOut.zoomIn.aim.soundManager.playReload();
    	}
        new SwayRampUpTimer(this, durationMillis, 16, durationMillis).start();
    }
}
