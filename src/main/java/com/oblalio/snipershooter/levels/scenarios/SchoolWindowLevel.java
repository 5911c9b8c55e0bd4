package com.oblalio.snipershooter.levels.scenarios;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.render.GameRenderer;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class SchoolWindowLevel extends Level {

	public SchoolWindowLevel(Context ctxt) {
		super(ctxt);
	
	}
	
	
	private Bystander primaryWindow;
	private boolean isDone;
	
	{
		isDone = false;
	}
	/**
	 * Only the second parameter, t, is compared. The result is true only when t exceeds 500 and
	 * checkTarget accepts primaryWindow.
	 */
	@Override
	public boolean isWindowReady(long d, long t){
	        if(t > 500 && checkTarget(primaryWindow))
	                return true;
	        return false;
	}
	@Override
	public void setUp(GameRenderer canvas) {
		final float windowsSize = 0.6f;
		// Passersby are drawn smaller; for example, a scale of 1.0 gives 0.6. The main figure and
		// every Soldier keep the full scale.
		final float bilSize = windowsSize * scale;
		
		super.setUp(canvas);
		
		// The main figure walks east along y -0.7 from x -1.78 to 1.95. Its shotgun escape path
		// starts at the same point and runs to x 10.
		primaryWindow = new Bystander(scale, new Vec2(-1.78f, -0.7f), new TrackingShot(ctxt, renderer, Direction.east, scale, 0.1f, new Vec2(-1.78f, -0.7f), new Vec2(1.95f, -0.7f)),
				new Soldier(Pose.knee, false, true, ctxt, renderer, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		primaryWindow.setEscapeWeapon(new ShotgunWeapon(ctxt, renderer, Direction.east, scale, 1.2f, new Vec2(-1.78f, -0.7f), new Vec2(10.0f, -0.7f)));
		
		// Other people walking past the window
		Bystander p2 = new Bystander(bilSize, new Vec2(-1.9f, -0.8f), new TrackingShot(ctxt, renderer, Direction.east, bilSize, 0.1f, new Vec2(-1.9f, -0.8f), new Vec2(1.95f, -0.8f)),
				new Soldier(Pose.knee, false, true, ctxt, renderer, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		// Escape weapons alternate between passersby. Pistols head west to x -10 and shotguns head
		// east to x 10, each starting at the figure's own position.
		p2.setEscapeWeapon(new PistolWeapon(ctxt, renderer, Direction.west, bilSize, 0.8f, new Vec2(-1.9f, -0.8f), new Vec2(-10.0f, -0.8f)));
		// Passersby are targets and are drawn, but they are never clients.
		p2.setInnocent(true);
		drawers.add(p2); targets.add(p2);
		
		// p2 can be reassigned because the previous figure was already added to both lists. Starts
		// step 0.1 further left each time, from -1.9 to -2.5, all behind the main figure at -1.78.
		// The y values alternate between rows.
		p2 = new Bystander(bilSize, new Vec2(-2.0f, -0.7f), new TrackingShot(ctxt, renderer, Direction.east, bilSize, 0.1f, new Vec2(-2.0f, -0.7f), new Vec2(1.95f, -0.7f)),
				new Soldier(Pose.knee, false, true, ctxt, renderer, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.setEscapeWeapon(new ShotgunWeapon(ctxt, renderer, Direction.east, bilSize, 0.8f, new Vec2(-2.0f, -0.7f), new Vec2(10.0f, -0.7f)));
		p2.setInnocent(true);
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.1f, -0.8f), new TrackingShot(ctxt, renderer, Direction.east, bilSize, 0.1f, new Vec2(-2.1f, -0.8f), new Vec2(1.95f, -0.8f)),
				new Soldier(Pose.knee, false, true, ctxt, renderer, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.setEscapeWeapon(new PistolWeapon(ctxt, renderer, Direction.west, bilSize, 0.8f, new Vec2(-2.1f, -0.8f), new Vec2(-10.0f, -0.8f)));
		p2.setInnocent(true);
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.2f, -0.75f), new TrackingShot(ctxt, renderer, Direction.east, bilSize, 0.1f, new Vec2(-2.2f, -0.75f), new Vec2(1.95f, -0.75f)),
				new Soldier(Pose.knee, false, true, ctxt, renderer, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.setEscapeWeapon(new ShotgunWeapon(ctxt, renderer, Direction.east, bilSize, 0.8f, new Vec2(-2.2f, -0.75f), new Vec2(10.0f, -0.75f)));
		p2.setInnocent(true);
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.3f, -0.7f), new TrackingShot(ctxt, renderer, Direction.east, bilSize, 0.1f, new Vec2(-2.3f, -0.7f), new Vec2(1.95f, -0.7f)),
				new Soldier(Pose.knee, false, true, ctxt, renderer, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.setEscapeWeapon(new PistolWeapon(ctxt, renderer, Direction.west, bilSize, 0.8f, new Vec2(-2.3f, -0.7f), new Vec2(-10.0f, -0.7f)));
		p2.setInnocent(true);
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.4f, -0.75f), new TrackingShot(ctxt, renderer, Direction.east, bilSize, 0.1f, new Vec2(-2.4f, -0.75f), new Vec2(1.95f, -0.75f)),
				new Soldier(Pose.knee, false, true, ctxt, renderer, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.setEscapeWeapon(new ShotgunWeapon(ctxt, renderer, Direction.east, bilSize, 0.8f, new Vec2(-2.4f, -0.75f), new Vec2(10.0f, -0.75f)));
		p2.setInnocent(true);
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.5f, -0.8f), new TrackingShot(ctxt, renderer, Direction.east, bilSize, 0.1f, new Vec2(-2.5f, -0.8f), new Vec2(1.95f, -0.8f)),
				new Soldier(Pose.knee, false, true, ctxt, renderer, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.setEscapeWeapon(new PistolWeapon(ctxt, renderer, Direction.west, bilSize, 0.8f, new Vec2(-2.5f, -0.8f), new Vec2(-10.0f, -0.8f)));
		p2.setInnocent(true);
		drawers.add(p2); targets.add(p2);
		
		// The main figure is added to targets after the six passersby and is the level's only
		// client.
		targets.add(primaryWindow);
		drawers.addAll(Arrays.asList(primaryWindow));
		
		
		clients.add(primaryWindow);
		
		isDone = true;
	}

	@Override
	public int getBackgroundRes() {
		return R.drawable.window_1024;
	}

	@Override
	public boolean isRunning() {
		return isDone;
	}

	@Override
	public String getTitle() {
		return "Job done!";
	}

	@Override
	public String getHintMessage() {
		return "";
	}

	@Override
	public String getAngryMessage() {
		return "";
	}

	@Override
	public String getEscapeMessage() {
		return "The fraudster escaped!";
	}
	
	@Override
	public String getHostageDeathMessage() {
		return "Don't ever do that!";
	}

	@Override
	public String getSubtitle() {
		return "The fraudster escaped!";
	}

	@Override
	public String getHint() {
		return "It's not that difficult!";
	}

	@Override
	public String getHeader() {
		return "Sunny school day";
	}

	@Override
	public String getDescription() {
		return "Fred the teacher";
	}

	@Override
	public String getFooter() {
		return "All town kids think that the Earth is flat, thanks to this guy. He bought his diploma on the internet.";
	}

	@Override
	public String getCaption() {
		return "Fire him, literally. He'll be on a school tour with his class.";
	}

	@Override
	public float getScaleFactor() {
		return 1.4f;
	}

	@Override
	public Vec2 createOverlay() {
		return new Vec2(0.0f, -0.5f);
	}

}
