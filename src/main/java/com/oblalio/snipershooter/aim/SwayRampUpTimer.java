/*
 * Fourth step: rotation rises from zero toward getMaxSway as the remaining time l drops, so with
 * 200 ms and sway 30, l = 150 gives 30 × 0.25 = 7.5 degrees. When it finishes, it hands the same
 * duration to SwayRampDownTimer.
 */
package com.oblalio.snipershooter.aim;

import android.os.CountDownTimer;

class SwayRampUpTimer extends CountDownTimer {
    final HoldTimer hold;
    private final long durationMillis;

    SwayRampUpTimer(HoldTimer hold, long millisInFuture, long interval, long durationMillis) {
        super(millisInFuture, interval);
        this.hold = hold;
        this.durationMillis = durationMillis;
    }

    @Override
    public void onTick(long l) {
    	hold.zoomOut.zoomIn.aim.rotation = hold.zoomOut.zoomIn.aim.getMaxSway() * (1f - l / (float)durationMillis);
    }

    @Override
    public void onFinish() {
        new SwayRampDownTimer(this, durationMillis, 16, durationMillis).start();
    }
}
