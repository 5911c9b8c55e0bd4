/*
 * Runs a two-stage irritated-then-talking animation like BeretShot's, on the pedestrian given at
 * construction. While the shot has not timed out, each update checks whether the talking animation
 * has finished and that pedestrian is moving. If both hold, it plays a revolver sound when music
 * is on and starts the pedestrian. The shot reports done only on timeout.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;
import android.media.MediaPlayer;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.IrritatedCharacter;
import com.oblalio.snipershooter.characters.TalkingIrritatedPose;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.pedestrian.Pedestrian;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.gun.sniper.free.R;

public class RevolverShot extends Trajectory {
	private IrritatedCharacter primaryBeret;
    private TalkingIrritatedPose secondaryBeret;	
    private final Context context;
    private final Pedestrian target;
	
	public RevolverShot(Context c, GlRenderer g, Direction dir, float frameSpeed, Pedestrian t) {
		super(dir, frameSpeed);
		context = c;
		target = t;
		primaryBeret = new IrritatedCharacter(c,g, frameSpeed, 0, PersonAppearance.st_beret);
		secondaryBeret = new TalkingIrritatedPose(c,g, frameSpeed, 0, PersonAppearance.st_beret);
		// Only the irritated animation starts now; the talking one begins after it finishes.
		primaryBeret.start();
	}

	@Override
	public void updateTarget(Pedestrian p, Direction dir) {
		// Switch to the second animation once the first one has finished
		if(primaryBeret.isFinished() && !secondaryBeret.isRunning()){
			primaryBeret.stop();
			secondaryBeret.start();
		}
		
		if(primaryBeret.isRunning() ){
			primaryBeret.draw(p.position, dir, elapsedTime);
		}else{
			secondaryBeret.draw(p.position, dir, elapsedTime);
		}
		
	}

	@Override
	public Vec2 getEastOffset() {
		// These offsets are not mirrored: east x is -0.24 and west x is 0.28, both at height
		// 0.245.
		return new Vec2(-0.24f, 0.245f);
	}

	@Override
	public Vec2 getWestOffset() {
		return new Vec2(0.28f, 0.245f);
	}

	/**
	 * The check uses this.target, the pedestrian from the constructor, not the parameter. result
	 * is never set, so the method returns false until the timeout.
	 */
	@Override
	public boolean updateAndCheckDone(Pedestrian target, long elapsedTime, long time) {
		
		boolean result = false;
		if(isTimedOut(time)){
			return true;
		}else{
			if(secondaryBeret.isFinished() && this.target.isMoving()){
				playShotSound();
			}
		}
		
		return result;
	}
	
	/**
	 * Only the sound depends on the music setting; the target is killed either way.
	 */
	private void playShotSound(){
		if(GameData.getInstance(context).getMusicSettings()){
				// MediaPlayer.create returns null when it fails, which is why playback is guarded.
				MediaPlayer mp = MediaPlayer.create(context,R.raw.revolver);
            	if(mp!=null){ 
                    // Each call makes its own player, which the listener releases when playback
                    // completes.
                    mp.setOnCompletionListener(new ReleaseListener(mp));
                    mp.start();
                }
		}
		target.start();
	}
	
    /**
     * Keeps the player it was built for and releases that one, which is the same object the
     * callback receives.
     */
    class ReleaseListener implements MediaPlayer.OnCompletionListener {
    	  private final MediaPlayer player;

    	  ReleaseListener(MediaPlayer p){
    	    player = p;
    	  }
    	  
    	  @Override
    	  public void onCompletion(MediaPlayer mp) {

    	    // Free the player once playback has ended
    	    player.release();
    	  }

    }

}
