/*
 * Aim for weapon index 4 in createAim: a non-silenced AimController with the carbine reticle and
 * the default zoom, sway and hold timings.
 */
package com.oblalio.snipershooter.aim;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.sensor.AccelerometerInput;
import com.gun.sniper.free.R;

public class CarbineAim extends AimController {
    public CarbineAim(Context context,
			AccelerometerInput acc,
			GlRenderer renderer,
			float maxYaw, float maxPitch) {
		super(context, acc, renderer, maxYaw, maxPitch, false);
	}

	@Override
    public int getDrawableRes() {
        return R.drawable.aim_carbine;
    }
}
