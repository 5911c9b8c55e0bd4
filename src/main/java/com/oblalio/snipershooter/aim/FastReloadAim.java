package com.oblalio.snipershooter.aim;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.sensor.AccelerometerInput;
import com.gun.sniper.free.R;

/**
 * Halving the zoom and sway times shortens the firing cycle: zoom phases of 100 ms and a cooldown
 * of 200+200+100 = 500 ms.
 */
public class FastReloadAim extends AimController {
    public FastReloadAim(Context context,
			AccelerometerInput acc,
			GlRenderer renderer,
			float maxYaw, float maxPitch) {
		super(context, acc, renderer, maxYaw, maxPitch, false);
	}

	@Override
    public int getDrawableRes() {
        return R.drawable.aim_fast_reload;
    }

    @Override
    public int getZoomMillis() { return 200; }

    @Override
    public int getSwayMillis() { return 200; }
}
