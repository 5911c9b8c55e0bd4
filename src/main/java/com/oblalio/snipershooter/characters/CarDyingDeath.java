/*
 * Shows a dying car as one frame from the car_dying_1024 sheet. The sprite is set to loop, so that
 * frame keeps showing. The appearance is only passed on to the base sprite, and the draw override
 * adds nothing to the inherited drawing.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.gun.sniper.free.R;

public class CarDyingDeath extends AnimatedSprite {

	public CarDyingDeath(Context context, GlRenderer world, float scale,
			long startTime, PersonAppearance appearance) {
		super(context, world, scale, startTime,appearance);
		setLooping(true);
	}

	@Override
	public int getResourceId() {
		return R.drawable.car_dying_1024;
	}

	@Override
	public int getFrameCount() {
		return 1;
	}

	
	@Override
	public void draw(Vec2 position, Direction direction, long elapsedTime) {
		super.draw(position, direction, elapsedTime);
	}

}
