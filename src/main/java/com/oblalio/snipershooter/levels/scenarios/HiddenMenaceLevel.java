/*
 * Sets up a level with one Bystander at (-0.725, 0.82), built from a mine weapon and a beret-pose
 * soldier, with a knife weapon added to its path. The level puts that Bystander into its drawers,
 * targets and clients lists. attach creates the gunshot sound when it is missing and hands it to
 * the knife weapon, and onFinish releases it. update draws the corner layer that attach creates,
 * so update needs attach to have run first. isRunning turns true only at the end of attach, and
 * missedShot always returns false.
 */
package com.oblalio.snipershooter.levels.scenarios;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.weapons.KnifeWeapon;
import com.oblalio.snipershooter.weapons.MineWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.pedestrian.CornerLayer;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.imaging.FxPlayer;
import com.gun.sniper.free.R;

public class HiddenMenaceLevel extends Level {

	public HiddenMenaceLevel(Context ctxt) {
		super(ctxt);

	}

	/**
	 * Built in attach and registered in all three inherited lists: drawers, targets and clients.
	 */
	private Bystander beretTarget;

	private FxPlayer gunshotSound;

	private CornerLayer ambientEffect;

	/**
	 * False until attach finishes; isRunning returns it unchanged.
	 */
	private boolean isDone;

	{
		isDone = false;
	}

	@Override
	public void attach(GameRenderer gameRenderer) {
		super.attach(gameRenderer);

		// The sound is created only when absent. onFinish releases and clears it, so the next attach
		// creates a new one.
		if (gunshotSound == null) {
			gunshotSound = FxPlayer.create(context, R.raw.tiro_9_menor);
		}

		final float teleportPos = -0.725f;
		final float minePos = 0.82f;
		final float bySize = 0.2f;
		final int knives = 3;
		// thinkingTime goes to MineWeapon as its last argument, and knives gives the KnifeWeapon a
		// count of 3.
		final long thinkingTime = 4000;

		MineWeapon mineItem = new MineWeapon(Direction.south, bySize, context, canvas, 0, bySize, thinkingTime);

		// The knife weapon receives gunshotSound, so the sound must be created above before this
		// line runs.
		KnifeWeapon otherKnives = new KnifeWeapon(Direction.south, bySize, context, canvas, knives, null, this, gunshotSound);
		Soldier soldier6 = new Soldier(Pose.sniper_beret, true, true, context, canvas, 0, bySize, PersonAppearance.st_normal);
		soldier6.hasDeath = true;
		soldier6.hasBlood = false;

		
		beretTarget = new Bystander(bySize, new Vec2(teleportPos, minePos), mineItem, soldier6, PersonAppearance.st_beret);
		// otherKnives joins beretTarget's path in addition to the mine weapon passed to the
		// constructor.
		beretTarget.addToPath(otherKnives);
		
		
		drawers.add(beretTarget);
		targets.add(beretTarget);
		clients.add(beretTarget);
		

		isDone = true;
		
		// ambientEffect is assigned only here, so update must not run before attach.
		ambientEffect = new CornerLayer(context, canvas, 0.67f, new Vec2(-0.75f, 0.885f));
	}

	@Override 
	public void onFinish() {
		
		// The null check lets onFinish run before attach, or twice in a row, without calling
		// release on null.
		if (gunshotSound != null) {
			gunshotSound.release();
			
		}
		this.gunshotSound = null;
	}

	@Override
	public void update(long frameTime, long gameTime) {
		super.update(frameTime, gameTime);
		// The corner layer is drawn each frame after the base update, on the same canvas that the
		// level's objects were built with.
		ambientEffect.draw(canvas);
	}

	@Override
	public boolean missedShot() {
		// Returns false for this level at all times.
		return false;
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.corner_1024;
	}

	@Override
	public boolean isRunning() {
		return isDone;
	}

	@Override
	public String getTitle() {
		return "Da masta snipa";
	}

	@Override
	public String getDefaultFailMessage() {
		return "Damn...";
	}

	@Override
	public String getFailDescription() {
		return "Look carefully as he may be hiding well.";
	}

	@Override
	public String getMissionName() {
		return "Hidden Menace";
	}

	@Override
	public String getTargetName() {
		return "Agent Gama";
	}

	@Override
	public String getIntel() {
		return "Agent Gama has gone nuts, we have no choice but eliminate the threat he represents. Beware, he's armed and knows our methods.";
	}

	@Override
	public String getObjective() {
		return "Annihilate Agent Gama before he eliminates you.";
	}

	@Override
	public float getScaleFactor() {
		// Evaluates to 1.6.
		return 1.6f * 1.0f;
	}

	@Override
	public Vec2 createOverlay() {
		return new Vec2(0.0f, 0.6f);
	}
	
	@Override
	public boolean hasHud() {
		return true;
	}


	@Override
	public long getDuration() {
		return 5000;
	}
}
