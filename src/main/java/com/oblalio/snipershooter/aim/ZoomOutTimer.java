/*
 * Second step: zoom falls from getMaxZoom back to 1 in proportion to the remaining time, and
 * onFinish forces it to exactly 1 because the last tick does not reach zero. It then starts
 * HoldTimer for getHoldMillis, with the interval equal to the length. rampMillis passes through
 * unchanged and becomes the sway duration.
 */
package com.oblalio.snipershooter.aim;

import android.os.CountDownTimer;

class ZoomOutTimer extends CountDownTimer {
    final ZoomInTimer zoomIn;
    private final long durationMillis;
    private final long rampMillis;

    ZoomOutTimer(ZoomInTimer zoomIn, long millisInFuture, long interval,
                 long durationMillis, long rampMillis) {
        super(millisInFuture, interval);
        this.zoomIn = zoomIn;
        this.durationMillis = durationMillis;
        this.rampMillis = rampMillis;
    }

    @Override
    public void onTick(long l) {
    	zoomIn.aim.zoom = 1f + (zoomIn.aim.getMaxZoom() - 1f) * (l / (float)durationMillis);
    }

    @Override
    public void onFinish() {
    	zoomIn.aim.zoom = 1f;
        new HoldTimer(this, zoomIn.aim.getHoldMillis(), zoomIn.aim.getHoldMillis(), rampMillis).start();
    }
}
