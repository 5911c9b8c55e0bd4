/*
 * Sets up a single-target level with the target placed at (0.55, -1.15) and with timed hints.
 * attach builds one Bystander from a kneeling Soldier with hasDeath cleared and an eastward
 * PistolWeapon path, registers it in the three inherited collections, then sets ready, which
 * isRunning returns. getTimedHint reads that Bystander's moving state and the elapsed time to pick
 * a message.
 */
package com.oblalio.snipershooter.levels.bonus;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Trajectory;
import com.gun.sniper.free.R;

import java.util.ArrayList;
import java.util.List;

public class CornerLevel extends Level {

	public CornerLevel(Context context) {
		super(context);
	}

	private boolean ready=false;
	private Bystander target;
	@Override
	public void attach(GameRenderer renderer) {
		super.attach(renderer);

		float usingScale=scale;
		Soldier            s          = new Soldier(Pose.knee, true, true, context, canvas, 0, usingScale, PersonAppearance.st_normal);
		s.hasDeath      = false;
		List<Trajectory> rts        = new ArrayList<Trajectory>();
		// The path starts at the spawn point (0.55, -1.15) and ends at (30, -2), so y falls by
		// 0.85 while x grows by 29.45.
		rts.add(new PistolWeapon(context, canvas, Direction.east, usingScale,1,new Vec2(0.550f, -1.150f), new Vec2(30f,-2f)));
		target = Bystander.createGrenade(new Vec2(0.550f, -1.150f),Direction.west,usingScale,s,rts, context, canvas,PersonAppearance.st_normal);

		drawers.add(target);
		targets.add(target);
		clients.add(target);

		ready=true;
	}
	/**
	 * Requires attach to have run, because target is assigned only there. A dead target overrides
	 * every timed hint.
	 */
	@Override
	public String getTimedHint(long time) {

		if(!target.isMoving()) return "Great, we'll be early for supper tonight.";

		// The else branches bind to the inner if, so no hint comes from this block for time up to
		// 1000. After that the windows are (1000, 6500), [6500, 12500) and [12500, 17500), and
		// from 17500 on the result is null again. For example, time 8000 passes the outer test,
		// fails 8000 < 6500, and returns the scope-mark hint.
		if(time>1000)if(time < 6500)
			return "Look at the bottom of the screen, the target is far at 1000m distance.";
		else if(time < 12500)
			return "Align target's head with the scope mark 1000m to compensate.";
		else if(time < 17500)
			return "When you're ready, shoot!";
		// Null is returned for times outside the three windows while the target is still moving.
		return null;
	}
	@Override
	public boolean missedShot() {
		return false;
	}
	@Override
	public int getBackgroundResource() {
		return R.drawable.corner_1024;
	}
	@Override
	public boolean isRunning() {
		return ready;
	}

	@Override
	public String getTitle() {
		return "So much luck in a grave...";
	}

	@Override
	public String getDefaultFailMessage() {
		return "I knew you'd do it.";
	}

	@Override
	public String getFailDescription() {
		return "It's far, make good use of scope marks.";
	}
	@Override
	public String getMissionName() {
		return "Good Luck, Bad Luck";
	}
	@Override
	public String getTargetName() {
		return "Lucky";
	}
	@Override
	public String getIntel(){
		return "This guy has been deviating funds from his own charity organization, and says he got rich with the lottery.";
	}
	@Override
	public String getObjective(){
		return "Show him his luck has vanished. He hangs around the Honest Men Street.";
	}
	@Override
	public float getScaleFactor() {
		return 1.5f;
	}
	@Override
	public Vec2 createOverlay() {
		return new Vec2(.250f, -0.6f);
	}
	@Override
	public float getOffsetY(){
		return 1000f;
	}
}
