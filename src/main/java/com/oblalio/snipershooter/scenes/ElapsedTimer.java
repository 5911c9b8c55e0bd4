/*
 * Adds each value passed to advance into a running total, which OutcomeAnimator compares against a
 * delay.
 */
package com.oblalio.snipershooter.scenes;

class ElapsedTimer
{
    final OutcomeAnimator owner;

    private long elapsed;

    public ElapsedTimer(OutcomeAnimator owner)
    {
        this.owner = owner;
        this.elapsed = 0l;
    }

    public long getElapsed()
    {
        return elapsed;
    }

    public void advance(long timeStamp)
    {
        elapsed += timeStamp;
    }
}
