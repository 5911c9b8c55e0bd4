/*
 * Aim for weapon index 0: a non-silenced AimController with the same reticle as the base class and
 * all default timings.
 */
package com.oblalio.snipershooter.aim;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.sensor.AccelerometerInput;
import com.gun.sniper.free.R;

public class DefaultAim extends AimController {
    public DefaultAim(Context context,
			AccelerometerInput acc,
			GlRenderer renderer,
			float maxYaw, float maxPitch) {
		super(context, acc, renderer, maxYaw, maxPitch, false);
	}

	@Override
    public int getDrawableRes() {
        return R.drawable.aim_07;
    }
}
