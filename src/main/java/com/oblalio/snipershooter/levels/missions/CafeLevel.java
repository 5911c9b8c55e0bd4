/*
 * Sets up a two-person mission in which rightGuard is the only client, then supplies fixed texts,
 * a scale factor and a background. attach builds two Bystanders, each from a Soldier plus one list
 * holding a shot trajectory and another holding a weapon trajectory, and adds both to drawers and
 * targets. isRunning reports false until attach has finished. getFailDescription picks its text
 * from the inherited result field.
 */
package com.oblalio.snipershooter.levels.missions;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.levels.ShotResult;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.BeretShot;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.GroundTrajectory;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.RevolverShot;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Trajectory;
import com.gun.sniper.free.R;

import java.util.LinkedList;
import java.util.List;

public class CafeLevel extends Level {

	public CafeLevel(Context context) {
		super(context);
	}
	@Override
	public float getScaleFactor() {
		return 1.2f;
	}
	@Override
	public Vec2 createOverlay() {
		return new Vec2();
	}
	private Bystander leftGuard;
	private Bystander rightGuard;
	private boolean ready = false;
	@Override
	public void attach(GameRenderer r) {
		super.attach(r);
		Soldier soldier = new Soldier(Pose.fallBack, false, true, context, canvas, 0, scale, PersonAppearance.st_beret);
		BeretShot ts = new BeretShot(context, canvas, Direction.west, scale);
		// The weapon path runs west from the origin to (0.2, -0.3) with 0.45. The right guard's
		// path below uses the same 0.45 but runs east to (0, -0.3), so the two paths leave the
		// same start point in opposite directions.
		GroundTrajectory gw = new GroundTrajectory(context, canvas, Direction.west, scale, 0.45f, new Vec2(),new Vec2(0.2f,-.3f));
		List<Trajectory> shots = new LinkedList<Trajectory>();
		shots.add(ts);
		List<Trajectory> weapons = new LinkedList<Trajectory>();
		weapons.add(gw);
		// leftGuard stands at (0.3, -0.3), and he is the only guard that gets setArmed(true).
		leftGuard = new Bystander(scale, new Vec2(.3f,-0.3f), shots, weapons, 0, soldier,PersonAppearance.st_bluecap);
		leftGuard.setArmed(true);
		Soldier soldier2 = new Soldier(Pose.knee, false, true, context, canvas, 0, scale, PersonAppearance.st_irritated);
		// The right guard's RevolverShot receives leftGuard, so leftGuard must be built before
		// this line.
		RevolverShot ts2 = new RevolverShot(context, canvas, Direction.east, scale,leftGuard);
		GroundTrajectory gw2 = new GroundTrajectory(context, canvas, Direction.east, scale, 0.45f, new Vec2(),new Vec2(.0f,-.3f));
		LinkedList<Trajectory> shots2 = new LinkedList<Trajectory>();
		shots2.add(ts2);
		List<Trajectory> weapons2 = new LinkedList<Trajectory>();
		weapons2.add(gw2);
		// rightGuard stands at (-0.2, -0.3), to the left of leftGuard, and setSpeed gives him a
		// speed of 1.3.
		rightGuard = new Bystander(scale, new Vec2(-.2f,-0.3f), shots2, weapons2, 0, soldier2,PersonAppearance.st_irritated);
		rightGuard.setSpeed(1.3f);
		drawers.add(leftGuard);
		drawers.add(rightGuard);
		targets.add(leftGuard);
		targets.add(rightGuard);
		// Only rightGuard is a client. getClientKilledMessage and getKilledClientMessage both refer
		// to him as the agent.
		clients.add(rightGuard);
		// Set last so isRunning turns true only after both guards are in drawers and targets and
		// rightGuard is in clients.
		ready  = true;
	}
	
	
	@Override
	public boolean missedShot() {
		// Returns the inherited missed flag unchanged.
		return missed;
	}
	
	@Override
	public String getTitle() {
		return "Paid back, with interest.";
	}
	@Override
	public String getClientKilledMessage() {
		return "Our agent was killed!";
	}	
	@Override
	public String getKilledClientMessage() {
		return "You killed our agent!";
	}	

	@Override
	public String getDefaultFailMessage() {
		return "Damn...";
	}
	@Override
	public String getFailDescription() {
		// Tests result against each ShotResult in turn and returns the text of the first match.
		// For example, r_lose_missedTheShot fails the four earlier checks and yields the one-shot
		// text, which it shares with r_lose_timeOfReactionElapsed. Any other result, including
		// null, gives an empty string.
		return
				result == ShotResult.r_lose_killedClient? "Damn..":
					result == ShotResult.r_lose_clientWasKilled? "Protect your pal!":
						result == ShotResult.r_lose_raisedAlarms? "Let our pal get the most info possible!":
							result == ShotResult.r_lose_killedBeforeDueTime? "Only shoot if something goes wrong!":
								result == ShotResult.r_lose_timeOfReactionElapsed||result == ShotResult.r_lose_missedTheShot ? "Try one shot one kill.":
									""
		;

	}
	@Override
	public String getMissionName() {
		return "PAYBACK ";
	}
	@Override
	public String getTargetName() {
		return "Lionel";
	}
	@Override
	public String getIntel() {
		return "This loan shark is meeting one of our undercover agents at Pop's Cafe for some good info. Beware, it might be a trap.";
	}
	@Override
	public String getObjective() {
		return "Protect your pal, don't let this go off track.";
	}
	@Override
	public int getBackgroundResource() {
		return R.drawable.cafe_1024;
	}
	@Override
	public boolean isRunning() {
		return ready;
	}
}
