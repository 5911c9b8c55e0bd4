/*
 * Base class for a playable level. Subclasses supply texts, textures and extra lose tests, while
 * the shared code keeps the pedestrian lists, draws each frame and decides the ShotResult.
 * attach() must run first: it resets counters, lists and the result, and loads the background,
 * frame and optional overlay textures. Each frame, update() draws the background, advances the
 * pedestrians and checks for losses, runs the drawers, reports any result, then draws the overlay
 * and the frame on top. onShot() starts the hit pedestrians, lets the moving ones react, and runs
 * checkEnd(). The resultReported flag allows one result screen per attach().
 */
package com.oblalio.snipershooter.levels;

import android.content.Context;
import android.graphics.RectF;

import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.characters.HurtSprites;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.oblalio.snipershooter.targets.Placeholder;
import com.oblalio.snipershooter.geometry.Point;
import com.oblalio.snipershooter.pedestrian.Pedestrian;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.gun.sniper.free.R;

import java.util.LinkedList;
import java.util.List;

public abstract class Level
{
	public int shotCount;
	public int enemyCount;

	/**
	 * targets holds every pedestrian. A pedestrian counts as a client only if it is also in
	 * clients, which is checked with contains().
	 */
	protected List<Pedestrian> targets;
	protected List<Drawer> drawers;
	protected List<Pedestrian> clients;

	public ShotResult result;
	public int clientCount;
	public Context context;
	public GlRenderer canvas;
	public boolean loaded;
	public boolean missed;
	public float scale         = 0.4f;
	/**
	 * getMinX(), getMaxX() and the half-size getters use half of this value, ±1.775 at the default
	 * 3.55. anyEnemyEscaped() compares against the full value.
	 */
	public float worldScale    = 3.55f;

	/**
	 * This is static, so it counts shots across all Level instances and attach() never resets it.
	 * The test branch in onShot() depends on whether it is even.
	 */
	private static int globalShotCount;

	private boolean resultReported;

	private Texture overlayTexture;

	private Texture backgroundTexture;

	private RectF screenRect;

	private Texture frameTexture;

	private RectF frameRect;

	protected GameRenderer gameRenderer;

	public Level(Context context)
	{
		this.context = context;
		result = ShotResult.r_unknown;
		targets = new LinkedList<Pedestrian>();
		drawers = new LinkedList<Drawer>();
		clients = new LinkedList<Pedestrian>();
	}

	/**
	 * Inserting at index 0 reverses the order: after adding A then B, update() draws B first and A
	 * over it.
	 */
	public void addDrawer(Drawer drawer)
	{
		drawers.add(0, drawer);
	}

	public abstract int getBackgroundResource();

	public abstract boolean isRunning();

	/**
	 * -1 means there is no overlay. attach() then skips loading one and drawTarget() draws
	 * nothing.
	 */
	public int getOverlayResource()
	{
		return -1;
	}

	public abstract String getTitle();

	public abstract String getDefaultFailMessage();

	public abstract String getMissionName();

	public abstract String getTargetName();

	public abstract String getIntel();

	public abstract String getObjective();

	public abstract String getFailDescription();

	public String getClientKilledMessage()
	{
		return "";
	}

	public String getKilledClientMessage()
	{
		return "";
	}

	public String getEnemyEscapedMessage()
	{
		return "";
	}

	public String getInnocentKilledMessage()
	{
		return "An innocent was killed!";
	}

	public String getInnocentKilledWithCriminalMessage()
	{
		return "";
	}

	public String getKilledInnocentMessage()
	{
		return "An innocent was killed!";
	}

	public String getInnocentKilledByCriminalMessage()
	{
		return "";
	}

	public float getScaleFactor()
	{
		return 1;
	}

	public float getHalfWidth()
	{
		return 0.5f * worldScale;
	}

	public float getHalfHeight()
	{
		return 0.5f * worldScale;
	}

	public long getDuration()
	{
		return 4000;
	}

	public float getMinX()
	{
		return -0.5f * worldScale;
	}

	public float getMaxX()
	{
		return 0.5f * worldScale;
	}

	public float getOffsetX()
	{
		return 0.0f;
	}

	public float getOffsetY()
	{
		return 0.0f;
	}

	/**
	 * Adds to clientCount and enemyCount without resetting them, counting only pedestrians whose
	 * isMoving() is false. Calling it twice without attach() counts them twice.
	 */
	public void countTargets()
	{
		for (Pedestrian target : targets)
		{
			if (target.isMoving() == false)
			{
				if (clients.contains(target))
				{
					clientCount++;
				}
				else
				{
					enemyCount++;
				}
			}
		}
	}

	/**
	 * resultReported makes the first report win; a later reportWin or reportLose is ignored until
	 * attach() runs again.
	 */
	public void reportWin(GameRenderer gameRenderer)
	{
		if (resultReported == false)
		{
			resultReported = true;

			gameRenderer.showMissionAccomplished();
		}
	}

	public void reportLose(GameRenderer gameRenderer)
	{
		if (resultReported == false)
		{
			resultReported = true;

			gameRenderer.showMissionFailed();
		}
	}

	public Vec2 createOverlay()
	{
		return new Vec2();
	}

	public AimController adjustAim(AimController aimController)
	{
		return aimController;
	}

	private HurtSprites hurtSprites;

	private Vec2 aimPosition    = new Vec2();

	public String getTimedHint(long time)
	{
		return null;
	}

	public String getTimedSubhint(long time)
	{
		return null;
	}


	/**
	 * Must run before update(), because it sets gameRenderer and canvas and loads the textures.
	 * Its resets let the same Level be played again.
	 */
	public void attach(GameRenderer gameRenderer)
	{
		this.gameRenderer = gameRenderer;
		canvas = gameRenderer.getScene();
		targets.clear();
		drawers.clear();
		clients.clear();
		result = ShotResult.r_unknown;
		resultReported = false;
		shotCount = 0;
		clientCount = 0;
		enemyCount = 0;

		backgroundTexture = SpriteCache.loadSprite(getBackgroundResource(), context.getResources());
		frameTexture = SpriteCache.loadSprite(R.drawable.window_frame, context.getResources());
		int overlayResource = getOverlayResource();
		if (overlayResource != -1)
		{
			overlayTexture = SpriteCache.loadSprite(overlayResource, context.getResources());
		}

		// Fixed at ±1.775, which is half the default worldScale; it does not follow changes to
		// worldScale.
		screenRect = new RectF(-1.775f, 1.775f, 1.775f, -1.775f);
		Point offset = new Point(-0.0043f * worldScale, 0.002f * worldScale);
		// With worldScale 3.55, the offset is (-0.015265, 0.0071). That gives a rectangle of about
		// left -2.505, right 2.505, top 2.581, bottom -2.581, with y pointing up as in screenRect.
		frameRect = new RectF(-(offset.x + worldScale * 1.42f / 2f), offset.y + worldScale * 1.45f / 2f, offset.x + worldScale * 1.42f / 2f, -(offset.y + worldScale * 1.45f / 2f));

		// hurtSprites is created only here, and drawHurt() checks hasHud() before it uses
		// hurtSprites.
		if (hasHud() == true)
		{
			hurtSprites = new HurtSprites(context, canvas, 2f, 0);
		}
	}

	public boolean hasHud()
	{
		return false;
	}

	public void onFinish()
	{

	}

	/**
	 * Nothing is drawn while isRunning() is false. The frame is drawn last, so it covers the
	 * targets, drawers and overlay.
	 */
	public void update(long frameTime, long gameTime)
	{
		if (isRunning() == true)
		{
			drawBackground();

			updateTargets(frameTime, gameTime);

			for (Drawer drawer : drawers)
			{
				drawer.draw(canvas);
			}

			// Results can also be reported from the check methods; resultReported stops a second
			// result screen.
			if (result != ShotResult.r_unknown)
			{
				if (result == ShotResult.r_win)
				{
					reportWin(gameRenderer);
				}
				else
				{
					reportLose(gameRenderer);
				}
			}

			drawTarget();

			drawFrame();
		}
	}

	/**
	 * The hurt sprites are drawn only after the player was killed, and only for levels with a HUD.
	 */
	public void drawHurt(long frameTime)
	{
		if (hasHud() == true)
		{
			if (result == ShotResult.r_lose_playerWasKilled)
			{
				hurtSprites.draw(aimPosition, Direction.east, frameTime);
			}
		}
	}

	protected void drawTarget()
	{
		if (overlayTexture != null)
		{
			canvas.drawTexture(screenRect, overlayTexture);
		}
	}

	protected void drawBackground()
	{
		if (isRunning() == true)
		{
			canvas.drawTexture(screenRect, backgroundTexture);
		}
	}

	protected void drawFrame()
	{
		if (isRunning() == true)
		{
			canvas.drawTexture(frameRect, frameTexture);
		}
	}

	/**
	 * Every pedestrian moves before checkLoseAfterUpdate() runs, so the checks see this frame's
	 * positions and states.
	 */
	public void updateTargets(long frameTime, long gameTime)
	{
		for (Pedestrian pedestrian : targets)
		{
			pedestrian.update(frameTime, gameTime);
		}

		checkLoseAfterUpdate(frameTime, gameTime);
	}

	public void onShot(Vec2 aimPosition, AimController aim, long now)
	{
		// Track Count
		shotCount++;
		globalShotCount++;

		// Count hits at the aim position
		int hitsCount = countHitsAt(aimPosition);

		boolean missedShot = true;

		// The parity comes from the static counter, so the even/odd pattern carries over between
		// levels. Odd shots take the normal hit-test path.
		if (DebugFlags.isTestdroid() == true && globalShotCount % 2 == 0)
		{
			// every even tap kills every client
			for (Pedestrian client : targets)
			{
				if (clients.contains(client))
				{
					client.start();
					missedShot = false;
				}
			}
		}
		else
		{
			for (Pedestrian pedestrian : targets)
			{
				if (pedestrian.isMoving() == true && pedestrian.hitTest(aimPosition))
				{
					// Check if we hit a placeholder
					Placeholder placeholder = findPlaceholder(pedestrian, aimPosition);
					// A non-null placeholder blocks the hit: the pedestrian is not started, and
					// the shot stays missed unless another pedestrian was hit.
					if (placeholder == null)
					{
						pedestrian.start();
						missedShot = false;
					}
				}
			}
		}

		// Pedestrians react
		for (Pedestrian pedestrian : targets)
		{
			if (pedestrian.isMoving() == true)
			{
				pedestrian.onShot(hitsCount, aim.silenced);

				// A reacting pedestrian whose current weapon is a pistol or shotgun gets speed
				// 1.5.
				if (pedestrian.current instanceof PistolWeapon || pedestrian.current instanceof ShotgunWeapon)
				{
					pedestrian.setSpeed(1.5f);
				}
			}
		}

		// True when this shot started no pedestrian.
		missed = missedShot;

		checkEnd(now);
	}

	/**
	 * Losses are checked before the win. checkWin() only acts while the result is r_unknown, so
	 * when a shot both finishes the clients and triggers a lose, the lose stands.
	 */
	void checkEnd(long now)
	{
		checkLose(now);
		checkWin();
	}

	/**
	 * Also returns true for an empty clients list, so such a level is won on the first checkWin()
	 * unless a lose came first.
	 */
	boolean allClientsDead()
	{
		boolean allClientsDead = true;
		for (Pedestrian client : clients)
		{
			if (client.isMoving())
			{
				allClientsDead = false;
				break;
			}
		}
		return allClientsDead;
	}

	public void checkWin()
	{
		// Check win
		if (result == ShotResult.r_unknown && allClientsDead())
		{
			result = ShotResult.r_win;
		}
	}

	/**
	 * The first match decides the result, in this order: clientKilled, anyInnocentKilled,
	 * missedShot, raisedAlarms, timeRanOut. In this class, missedShot() and timeRanOut() always
	 * return false.
	 */
	public void checkLose(long now)
	{
		// Check lose
		if (result == ShotResult.r_unknown)
		{
			if (clientKilled())
			{
				result = ShotResult.r_lose_killedClient;
			}
			else if (anyInnocentKilled())
			{
				result = ShotResult.r_lose_killedInnocent;
			}
			else if (missedShot())
			{
				result = ShotResult.r_lose_missedTheShot;
			}
			else if (raisedAlarms())
			{
				result = ShotResult.r_lose_raisedAlarms;
			}
			else if (timeRanOut())
			{
				result = ShotResult.r_lose_killedBeforeDueTime;
			}

			// Reporting here shows the lose screen straight from the shot, and update() then finds
			// resultReported already set.
			if (result != ShotResult.r_unknown)
			{
				reportLose(gameRenderer);
			}

		}
	}

	/**
	 * Escape outranks the two kill checks; each of them only runs while no result has been set.
	 */
	public void checkLoseAfterUpdate(long frameTime, long gameTime)
	{
		// Check lose
		if (result == ShotResult.r_unknown)
		{
			if (anyEnemyEscaped(frameTime, gameTime))
			{
				result = ShotResult.r_lose_enemyEscaped;
			}
			else if (anyClientKilled())
			{
				result = ShotResult.r_lose_clientWasKilled;
			}
			else if (anyInnocentKilled())
			{
				result = ShotResult.r_lose_innocentWasKilled;
			}
			if (result != ShotResult.r_unknown)
			{
				reportLose(gameRenderer);
			}
		}
	}

	/**
	 * Scans all targets, not only clients. It returns true as soon as one has isMoving() false and
	 * isArmed() true.
	 */
	public boolean anyClientKilled()
	{
		boolean anyClientKilled = false;

		for (Pedestrian target : targets)
		{
			if (target.isMoving() == false && target.isArmed())
			{
				anyClientKilled = true;
				break;
			}
		}
		return anyClientKilled;
	}

	public boolean anyInnocentKilled()
	{
		boolean anyInnocentKilled = false;
		for (Pedestrian pedestrian : targets)
		{
			if (pedestrian.isMoving() == false && clients.contains(pedestrian) == false)
			{
				anyInnocentKilled = true;
				break;
			}
		}
		return anyInnocentKilled;
	}

	public boolean anyEnemyEscaped(long frameTime, long gameTime)
	{
		boolean anyEnemyEscaped = false;
		for (Pedestrian client : clients)
		{
			float radius = client.holder.target.getRadius();
			float px = client.holder.target.position.x;
			float py = client.holder.target.position.y;
			// For example, with worldScale 3.55 and radius 0.2, a client at x 3.4 gives 3.6 > 3.55
			// and counts as escaped; at x 3.3 it does not.
			if (Math.abs(px) + radius > worldScale || Math.abs(py) + radius > worldScale)
			{
				anyEnemyEscaped = true;
				break;
			}
		}
		return anyEnemyEscaped;
	}

	/**
	 * With the defaults, minX is -1.775, so a holder of radius 0.2 is out when x < -1.975 or x >
	 * 1.975, that is, fully past an edge.
	 */
	public boolean isOutOfBounds(Pedestrian client)
	{
		return client.holder.getPosition().x < getMinX() - client.holder.getRadius() || client.holder.getPosition().x > getMaxX() + client.holder.getRadius();
	}

	public boolean timeRanOut()
	{
		return false;
	}

	/**
	 * The loop continues after a match, but the answer is the same: true if any client is both
	 * moving and alerted.
	 */
	public boolean raisedAlarms()
	{
		boolean raisedAlarms = false;
		for (Pedestrian client : clients)
		{
			if (client.isMoving() && client.alerted)
			{
				raisedAlarms = true;
			}
		}
		return raisedAlarms;
	}

	public boolean missedShot()
	{
		return false;
	}

	public boolean clientKilled()
	{
		boolean clientKilled = false;

		for (Pedestrian target : targets)
		{
			if (target.isMoving() == false && target.isArmed() == true)
			{
				clientKilled = true;
				break;
			}
		}
		return clientKilled;
	}

	public int countHitsAt(Vec2 aimPosition)
	{
		int hitsCount = 0;
		for (Pedestrian pedestrian : targets)
		{
			if (pedestrian.isMoving() && pedestrian.hitTest(aimPosition))
			{
				hitsCount++;
			}
		}
		return hitsCount;
	}

	/**
	 * Returning null makes every hit count in onShot().
	 */
	public Placeholder findPlaceholder(Pedestrian pedestrian, Vec2 aimPosition)
	{
		return null;
	}

	/**
	 * Acts only while the result is r_unknown, and reports the lose at once.
	 */
	public void playerKilled()
	{
		if (result == ShotResult.r_unknown)
		{
			result = ShotResult.r_lose_playerWasKilled;
			reportLose(gameRenderer);
		}
	}

}
