/*
 * Names the sound effects SoundManager loads and plays, and serves as its map keys.
 */
package com.oblalio.snipershooter;

enum SoundId {
	SHOT,
	SHOT_SILENCED,
	RELOAD_GUN
}
