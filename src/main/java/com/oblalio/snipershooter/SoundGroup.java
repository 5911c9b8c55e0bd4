/*
 * Categories that SoundManager records for each sound as it loads.
 */
package com.oblalio.snipershooter;

enum SoundGroup {
	MUSIC,
	SOUND_FX
}
