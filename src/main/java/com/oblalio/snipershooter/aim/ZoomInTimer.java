/*
 * First step after a shot: zoom rises linearly from 1 toward getMaxZoom as the remaining time l
 * falls, so with defaults l = 100 of 200 gives 1 + 0.2 × 0.5 = 1.1. It then starts ZoomOutTimer
 * with the same duration and passes rampMillis on for the sway steps.
 */
package com.oblalio.snipershooter.aim;

import android.os.CountDownTimer;

class ZoomInTimer extends CountDownTimer {
    final AimController aim;
    private final long totalMillis;
    private final long rampMillis;

    ZoomInTimer(AimController aim, long durationMillis, long tickMillis,
                long totalMillis, long rampMillis) {
        super(durationMillis, tickMillis);
        this.aim = aim;
        this.totalMillis = totalMillis;
        this.rampMillis = rampMillis;
    }

    @Override
    public void onTick(long l) {
    	aim.zoom = 1f + (aim.getMaxZoom() - 1f) * (1 - l / (float)totalMillis);
    }

    @Override
    public void onFinish() {
        new ZoomOutTimer(this, totalMillis, 16, totalMillis, rampMillis).start();
    }
}
