package com.oblalio.snipershooter.level.scenario;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer callback. run executes on the Timer's thread, not the caller's, and then ends it.
 */
class RevolverSoundTask extends TimerTask {
    final BankLevel bankLevel;
    final Timer timer;

    RevolverSoundTask(BankLevel bankLevel, Timer timer) {
        this.bankLevel = bankLevel;
        this.timer = timer;
    }

    @Override
    public void run() {
        bankLevel.playRevolverSound();
        timer.cancel();
    }
}
