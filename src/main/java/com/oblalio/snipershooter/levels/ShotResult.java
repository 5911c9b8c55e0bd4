/*
 * Outcome of a level run: r_unknown while undecided, r_win on success, and each r_lose_ value
 * naming a cause of failure.
 */
package com.oblalio.snipershooter.levels;

public enum ShotResult
{
	r_unknown,

	r_win,

	r_lose_killedInnocent,

	r_lose_killedClient,

	r_lose_clientWasKilled,

	r_lose_innocentWasKilled,

	r_lose_innocentWasKilledWithCriminal,

	r_lose_timeElapsed,

	r_lose_timeOfReactionElapsed,

	r_lose_enemyEscaped,

	r_lose_killedBeforeDueTime,

	r_lose_raisedAlarms,

	r_lose_missedTheShot, r_lose_playerWasKilled, r_lose_timeIsOver, r_lose_innocentWasKilledByCriminal
}
