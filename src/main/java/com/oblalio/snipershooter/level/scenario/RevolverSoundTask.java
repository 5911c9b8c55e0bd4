package com.oblalio.snipershooter.level.scenario;

import java.util.TimerTask;

/**
 * Timer callback. run executes on the Timer's thread, not the caller's.
 */
class RevolverSoundTask extends TimerTask {
    final BankLevel bankLevel;

    RevolverSoundTask(BankLevel bankLevel) {
        this.bankLevel = bankLevel;
    }

    @Override
    public void run() {
        bankLevel.playRevolverSound();
    }
}
