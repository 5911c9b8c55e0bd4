/*
 * Records in SoundManager's loadedFlags whether each SoundPool sample loaded, with status 0
 * meaning success, so playback skips samples that are not yet loaded.
 */
package com.oblalio.snipershooter;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundManager owner;

	SoundLoadListener(SoundManager owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		owner.loadedFlags.put(sampleId, 0 == status);
	}
}
