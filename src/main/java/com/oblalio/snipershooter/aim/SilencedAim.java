/*
 * Aim for weapon index 3: passes silenced as true so fire plays the silenced shot, draws its own
 * reticle and keeps the default timings.
 */
package com.oblalio.snipershooter.aim;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.sensor.AccelerometerInput;
import com.gun.sniper.free.R;

public class SilencedAim extends AimController {
    public SilencedAim(Context context,
			AccelerometerInput acc,
			GlRenderer renderer,
			float maxYaw, float maxPitch) {
		super(context, acc, renderer, maxYaw, maxPitch, true);
	}

	@Override
    public int getDrawableRes() {
        return R.drawable.aim_silenced;
    }
}
