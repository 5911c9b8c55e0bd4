/*
 * Plays one sound-effect resource through a MediaPlayer created in the constructor from the
 * context and resource id. play() tries to create the player again if that failed, logs a Flurry
 * event if it is still null, and otherwise starts it only when the game data's FX setting is on.
 * release() frees the player, or logs an event when there is none.
 */
package com.oblalio.snipershooter.imaging;

import android.content.Context;
import android.media.MediaPlayer;

import com.flurry.android.FlurryAgent;
import com.oblalio.snipershooter.data.GameData;

public class FxPlayer {

	private final Context context;
	private MediaPlayer player;
	private final int resId;
	private GameData gameData;
	
	public FxPlayer(Context _context, int _resId) {
		context =_context;
		resId = _resId;
		player = MediaPlayer.create(context, resId);
        gameData = GameData.getInstance(context);
	}

	public static FxPlayer create(Context _context, int _resId) {
		return new FxPlayer(_context, _resId);
	}

	public void play() {
		if (player == null)
			player = MediaPlayer.create(context, resId);
		if (player == null)
			FlurryAgent.logEvent("MediaPlayer null ao dar start em FXMediaPlayer");
		else {
            if (gameData.getFXSettings()) {
                player.start();
            }
        }
	}

	public void release() {
		if (player == null) {
			FlurryAgent.logEvent("MediaPlayer null ao dar release em FXMediaPlayer");
		}
		else {
			player.release();
		}
	}
}
