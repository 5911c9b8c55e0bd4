/*
 * A character moved by a chain of Trajectory steps. update feeds elapsed time to the current step
 * and, when the step reports done, advances to the next one on the main or return path. start
 * switches the character to its exit trajectory, after which isMoving is false and update stops
 * advancing. Shots arrive through onShot and reach step, which either raises an alert or moves the
 * character onto the return path. Its hit area is a TargetHolder placed at the origin plus the
 * first step's offset.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.Exclamation;
import com.oblalio.snipershooter.levels.Drawer;
import com.oblalio.snipershooter.targets.TargetHolder;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Trajectory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Pedestrian implements Drawer
{
	public TargetHolder holder;
	public float scale;
	public PersonAppearance appearance;
	public List<Pedestrian> children = new ArrayList<Pedestrian>();

	private List<Trajectory> path, returnPath;
	/**
	 * The indices where the main and return paths restart after their last step finishes;
	 * returnIndex stays 0.
	 */
	private int pathIndex, returnIndex;
	public Trajectory current, previous;
	private Exclamation exclamation;
	private Vec2 exclamationOffset = new Vec2();
	public Vec2 position;
	/**
	 * Scratch vector for the hit area's position; moveTo and enableExclamation both overwrite it.
	 */
	Vec2 basePosition = new Vec2();
	public Soldier exit;
	private long lastTime;
	private boolean dead, radiusSet;
	public boolean alerted;
	private Direction direction;
	public boolean frozen;
	boolean locked, started, hidden;
	private boolean exclamationEnabled;
	private boolean armed;
	private float speed = 1f;
	
	/**
	 * Leaves path, returnPath and current null and gives the holder zero radius; the public
	 * constructors replace the holder once a first step exists.
	 */
	protected Pedestrian(float scale, Vec2 origin, Soldier exit, PersonAppearance appearance)
	{
		this.position = origin;
		this.previous = null;
		this.lastTime = -1;
		this.exit = exit;
		this.started = false;			
		this.scale = scale;
		this.appearance = appearance;
		this.exclamationEnabled = false;
		this.frozen = false;
		this.locked = false;
		this.holder = new TargetHolder(0, basePosition);
	}
	
	public Pedestrian(float scale, Vec2 origin, List<Trajectory> path, List<Trajectory> returnPath, int pathIndex, Soldier exit, PersonAppearance appearance)
	{
		this(scale, origin, exit, appearance);
		this.path = path;
		this.pathIndex = pathIndex;
		this.returnPath = returnPath;
		this.returnIndex = 0;
		// The path must be non-empty. The holder is placed at origin plus the first step's offset
		// at this scale, with radius 0.073 times scale.
		this.current = this.path.get(0);
		basePosition.set(origin);
		basePosition.add(current.computeOffset(scale));
		this.holder = new TargetHolder(0.073f * scale, basePosition);
	}
	
	public Pedestrian(float scale, Vec2 origin, Trajectory current, Soldier exit, PersonAppearance appearance)
	{
		this(scale, origin, exit, appearance);
		this.path = new LinkedList<Trajectory>();
		path.add(current);
		pathIndex = 0;
		this.returnPath = new LinkedList<Trajectory>();
		this.returnIndex = 0;
		this.current = path.get(0);
		basePosition.set(origin);
		basePosition.add(current.computeOffset(scale));
		this.holder = new TargetHolder(0.073f * scale, basePosition);		
	}
	
	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}
	
	/**
	 * Multiplies the time each movement step covers, so 1.5 moves half as fast again.
	 */
	public void setSpeed(float speed)
	{
		this.speed = speed;
	}
	
	public boolean hitTest(Vec2 point)
	{
		return holder.target.containsPoint(point);
	}
	
	/**
	 * offset is measured from position on each call, not added to the previous one.
	 */
	public void moveTo(Vec2 offset)
	{
		basePosition.set(position);
		holder.setPosition(basePosition.add(offset));
		
	}
	
	/**
	 * Only the first call changes the radius; later calls are ignored.
	 */
	public void setRadius(float radius)
	{
		if(!radiusSet)
		{
			this.holder.target.setRadius(radius);
			radiusSet = true;
		}
	}
	
	/**
	 * Steps through the given list by identity. From the last entry it wraps to pathPosition;
	 * otherwise it takes the entry after the first match of current. With path [A,B,C] and
	 * pathPosition 1, the order is A, B, C, B, C. If current is missing from the list, indexOf
	 * gives -1 and the first entry is chosen.
	 */
	public void advance(List<Trajectory> path, int pathPosition)
	{
		previous = current;
		if(current == path.get(path.size()-1))
		{
			current = path.get(pathPosition);
		}
		else
		{
			int currentIndex = path.indexOf(current);
			current = path.get(currentIndex+1);
		}
	}
	
	public void addToPath(Trajectory trajectory)
	{
		if(this.path != null)
		{
			this.path.add(trajectory);
		}
	}
	
	public void addToReturnPath(Trajectory trajectory)
	{
		if(this.returnPath != null)
		{
			this.returnPath.add(trajectory);
		}
	}
	
	/**
	 * Ignored while the character is locked or already at exit; the holder is stamped with the
	 * time the exit began.
	 */
	public void start()
	{
		if(!locked && this.isMoving())
		{
			this.holder.timestamp = System.currentTimeMillis();
			this.previous = current;
			this.current = exit;
			current.update(this, System.currentTimeMillis());
		}
	}
	
	public boolean isMoving()
	{
		return this.current != this.exit;
	}
	
	public void alert()
	{
		if(!this.alerted)
		{
			this.alerted = true;
		}
	}
	
	/**
	 * With the exclamation enabled this only raises the alert flag. Otherwise it jumps to the
	 * first return-path step, unless current is already on the return path or that path is empty.
	 */
	public void step()
	{
		if(this.isExclamationEnabled())
		{
			this.alert();
		}
		else
		{
			if(this.returnPath != null)
			{
				if(!this.returnPath.contains(this.current) && !this.returnPath.isEmpty())
				{
					this.previous = this.current;
					this.current = this.returnPath.get(0);
					this.current.update(this, System.currentTimeMillis());
				}
			}
		}
	}
	
	/**
	 * Ignored when frozen or already exiting. With children and the exclamation, a silenced shot
	 * steps only once some child has reached its exit. Other silenced shots need hitsCount above 0,
	 * and a shot that is not silenced always steps.
	 */
	public void onShot(int hitsCount, boolean silenced)
	{
		if(!this.frozen && this.isMoving())
		{
			if(silenced)
			{
				if(!this.children.isEmpty() && this.exclamationEnabled)
				{
					if(this.hasIdleChild())
					{
						this.step();
					}
				}
				else
				{
					if(hitsCount > 0)
					{
						this.step();
					}
				}
			}
			else
			{
				this.step();
			}
		}
	}
	
	/**
	 * A child counts as idle once it has reached its exit trajectory.
	 */
	public boolean hasIdleChild()
	{
		for(Pedestrian pedestrian : this.children)
		{
			if(!pedestrian.isMoving())
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void draw(GlRenderer renderer)
	{
		if(!hidden)
		{
			if(current != null)
			{
				current.draw(this, renderer);
			}
			// The offset is mirrored horizontally by direction, then scaled and placed relative to
			// position.
			if(alerted && exclamation != null && isMoving())
			{
				if(this.direction == Direction.west)
				{
					exclamationOffset.set(-0.15f, 0.7f).scale(scale).add(position);
				}
				else
				{
					exclamationOffset.set(0.15f, 0.7f).scale(scale).add(position);
				}
				this.exclamation.draw(exclamationOffset, this.direction, 83L);
			}
		}
	}
	
	public void kill(boolean flip) 
	{
		this.dead = true;
	}
	
	public boolean isDead() {
		return dead;
	}
	
	/**
	 * Marks the player's own agent: Level counts his death as a client killed.
	 */
	public boolean isArmed() {
		return armed;
	}
	
	public void setArmed(boolean armed) {
		this.armed = armed;
	}
	
	public boolean isExclamationEnabled()
	{
		return exclamationEnabled;
	}
	
	/**
	 * The stored direction is the opposite of the one passed in, and draw takes the offset's sign
	 * from the stored one: passing west with scale 2 stores east, so the mark is drawn at position
	 * plus (0.3, 1.4).
	 */
	public void enableExclamation(boolean enabled, Context context, GlRenderer renderer, Direction direction)
	{
		if(enabled)
		{
			exclamation = new Exclamation(context, renderer, scale, 0);
			if(direction == Direction.west)
			{
				exclamationOffset.set(basePosition.set(0.15f, 0.7f).scale(scale).add(position));
				this.direction = Direction.east;
			}
			else
			{
				exclamationOffset.set(basePosition.set(-0.15f, 0.7f).scale(scale).add(position));
				this.direction = Direction.west;
			}
		}
		exclamationEnabled = enabled;
	}
	
	/**
	 * speed scales elapsedTime only for the done check; current.elapsedTime keeps the raw value.
	 * When a step finishes, onPrepare runs on it, the next step comes from whichever list holds
	 * the finished one, and the new step is updated at once with the same timestamp. current must
	 * be non-null.
	 */
	public void update(long elapsedTime, long timestamp)
	{
		this.current.elapsedTime = elapsedTime;
		if(this.isMoving() && this.current.updateAndCheckDone(this, (long) (elapsedTime * speed), timestamp))
		{
			this.current.onPrepare(this);
			if(this.returnPath != null && this.returnPath.contains(this.current))
			{
				this.advance(this.returnPath, returnIndex);
			}
			else
			{
				this.advance(this.path, pathIndex);
			}
			this.current.update(this, timestamp);
		}
	}
	
	
}
