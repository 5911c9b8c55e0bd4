/*
 * Aim marker that hands its arguments to AimController unchanged, together with a fixed false
 * flag, and supplies the drawable it is drawn with.
 */
package com.oblalio.snipershooter.aim;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.sensor.AccelerometerInput;
import com.gun.sniper.free.R;

public class AimSprite extends AimController 
{

	public AimSprite(	Context context, AccelerometerInput input, GlRenderer renderer, float aimXDegreeRange,
			float aimYDegreeRange) 
	{
		
		super(context, input, renderer, aimXDegreeRange, aimYDegreeRange, false);
		
	}
	
	@Override
	public int getDrawableRes()
	{
		return R.drawable.aim_06;
	}
	
}
