/*
 * Last step of the chain: rotation falls from getMaxSway toward zero with the remaining time l, so
 * with 200 ms and sway 30, l = 100 gives 15 degrees. onFinish sets rotation to exactly 0 because
 * the final tick does not land on zero.
 */
package com.oblalio.snipershooter.aim;

import android.os.CountDownTimer;

class SwayRampDownTimer extends CountDownTimer {
    final SwayRampUpTimer swayUp;
    private final long durationMillis;

    SwayRampDownTimer(SwayRampUpTimer swayUp, long millisInFuture, long interval, long durationMillis) {
        super(millisInFuture, interval);
        this.swayUp = swayUp;
        this.durationMillis = durationMillis;
    }

    @Override
    public void onTick(long l) {
    	swayUp.hold.zoomOut.zoomIn.aim.rotation = swayUp.hold.zoomOut.zoomIn.aim.getMaxSway() * (l / (float)durationMillis);
    }

    @Override
    public void onFinish() {
    	swayUp.hold.zoomOut.zoomIn.aim.rotation = 0f;
    }
}
