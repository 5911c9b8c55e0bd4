/*
 * One-shot timer that fire starts; it sets the aim's ready flag back to true when it finishes, and
 * its ticks do nothing.
 */
package com.oblalio.snipershooter.aim;

import android.os.CountDownTimer;

class CooldownTimer extends CountDownTimer {
    final AimController aim;

    CooldownTimer(AimController aim, long durationMillis, long tickMillis) {
        super(durationMillis, tickMillis);
        this.aim = aim;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
    	aim.ready = true;
    }
}
