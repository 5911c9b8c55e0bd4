/*
 * Converts accelerometer tilt into a 2D aim offset for a scope view, draws the reticle with black
 * borders, and runs a zoom-and-sway effect after each shot. calibrate stores a reference
 * orientation from the first warmed-up reading; until that succeeds, update calls calibrate
 * instead of moving the aim. After that, update turns the tilt from the reference into a speed
 * that moves aimOffset, clamped to ±maxYaw and ±maxPitch. fire starts a chain of CountDownTimers
 * that set zoom and rotation for draw, while CooldownTimer restores ready. Subclasses pick the
 * reticle and timings, and createAim picks a subclass by weapon index.
 */
package com.oblalio.snipershooter.aim;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES10;
import android.util.Log;

import com.oblalio.gl.Color;
import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.SphericalCoords;
import com.oblalio.math.Vec2;
import com.oblalio.math.Vec3;
import com.oblalio.sensor.AccelerometerInput;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.SoundManager;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.gun.sniper.free.R;

public class AimController {
    private static final Color BLACK = new Color(0f, 0f, 0f);

    /**
     * The reticle quad fills the -1..1 square, and each edge rect starts just inside it at ±0.999
     * and runs to ±3, so after draw scales and rotates, the area around the reticle is drawn
     * black.
     */
    private static final RectF fullScreenRect = new RectF(-1f, 1f, 1f, -1f);
    private static final RectF leftEdgeRect = new RectF(-3f, -1f, -.999f, 1f);
    private static final RectF rightEdgeRect = new RectF(.999f, -1f, 3f, 1f);
    private static final RectF bottomEdgeRect = new RectF(-3f, -3f, 3f, -.999f);
    private static final RectF topEdgeRect = new RectF(-3f, .999f, 3f, 3f);

    public final AccelerometerInput accelerometer;
    public final GlRenderer renderer;
    public final float maxYaw;
    public final float maxPitch;
    
    /**
     * Package-visible so the timer classes can set rotation and zoom; draw reads both.
     */
    float rotation;
    float zoom = 1;

    private boolean mirrored;
    private float rollReference;
    private SphericalCoords aimReference = new SphericalCoords();
    private Vec3 accelerationTilt = new Vec3();
    private Vec3 accelerationRaw = new Vec3();
    private SphericalCoords aimAngles = new SphericalCoords();
    private Vec3 sensorVector = new Vec3();
    private Vec2 aimOffset = new Vec2();
    private Vec2 swayVelocity = new Vec2();
    public boolean disabled;    
    private GameData gameData;
    public boolean silenced;
    boolean sfxEnabled;
    /**
     * fire clears ready, and CooldownTimer sets it again.
     */
    boolean ready = true;
    private boolean calibrated = false;
    
    SoundManager soundManager;
    
    private Texture reticle;

    /**
     * getDrawableRes is called here, before any subclass constructor body runs, so overrides must
     * return constants. calibrate runs at once and succeeds only if the accelerometer is already
     * warmed up; otherwise update keeps retrying it.
     */
    public AimController(Context context, AccelerometerInput acc, GlRenderer renderer, float maxYaw, float maxPitch, boolean silenced) {
        this.accelerometer = acc;
        this.renderer = renderer;
        this.maxYaw = maxYaw;
        this.maxPitch = maxPitch;
        gameData = GameData.getInstance(context);
        sfxEnabled = gameData.getFXSettings();
        reticle = SpriteCache.loadSprite(getDrawableRes(), context.getResources());
        calibrate();
        this.silenced = silenced;
        soundManager = SoundManager.getInstance(context);
    }
    
    public int getDrawableRes(){
    	return R.drawable.aim_07;
    }

    /**
     * Disabled controllers and non-positive time steps leave the aim untouched.
     */
    public void update(long dtMillis) {
        if (disabled || dtMillis <= 0) return;

        if (calibrated)
        {
        	// The mirrored y/z swap matches the one calibrate applied, so angles are measured in
        	// the frame the reference was taken in.
        	if (DebugFlags.usesSphericalAim()) {
	            accelerometer.readClampedAcceleration(sensorVector);
	            if (mirrored) {
	                float old = sensorVector.z;
	                sensorVector.z = sensorVector.y;
	                sensorVector.y = old;
	            }
	            // Inclination is shifted by a quarter turn as in calibrate, then both angles are
	            // taken relative to the reference, so holding the calibration pose gives zero on
	            // both axes.
	            aimAngles.fromVector(sensorVector);
	            aimAngles.inclination -= Math.PI / 2;
	            aimAngles.inclination = aimReference.inclination - aimAngles.inclination;
	            aimAngles.azimuth = aimAngles.azimuth - aimReference.azimuth;
	
	            float tilt = (float)Math.asin(sensorVector.x);
	            float tilt2 = aimAngles.inclination;
	            // Tilt t becomes a speed in units per second, t + 8.5·t²·sign(t), which has the
	            // same magnitude for left and right tilt. For t = 0.1 rad that is 0.185, so a 16
	            // ms step moves the offset by about 0.003.
	            aimOffset.x -= (tilt + 8.5 * Math.signum(tilt) * Math.pow(tilt, 2))
	                               * (dtMillis / 1000f);
	            
	            // When the device is held mirrored, the sign of the pitch response flips; the
	            // quadratic factor for pitch is 6.5.
	            if (mirrored) {
	                aimOffset.y -= (tilt2 + 6.5 * Math.signum(tilt2) * Math.pow(tilt2, 2))
	                                   * (dtMillis / 1000f);
	            } else {
	                aimOffset.y += (tilt2 + 6.5 * Math.signum(tilt2) * Math.pow(tilt2, 2))
	                                   * (dtMillis / 1000f);
	            }
	        }
	        else {
	        	// This path uses -y for yaw and measures roll from -x relative to rollReference.
	        	accelerometer.readClampedAcceleration(accelerationRaw);
	        	float tilt = - (float)Math.asin((-accelerationRaw.y));
	            float tilt2 = (float)Math.asin(-accelerationRaw.x) - rollReference;
	            // Mirroring is equivalent to π − asin(−x) − rollReference. For example, with
	            // rollReference 0.2 and asin(−x) = 1.2 while z is negative, tilt2 goes from 1.0 to
	            // π − 0.4 − 1.0 ≈ 1.74.
	            float zmodPlus = (float)Math.asin((-accelerationRaw.z));
	            // Roll past the vertical: mirror the angle around +/-PI
	            if (zmodPlus > 0) 
	            	if ((float)Math.asin((-accelerationRaw.x)) > 0)
	            		tilt2 = ((float)Math.PI - 2 * rollReference - tilt2);
	            	else
	            		tilt2 = ((float)-Math.PI - 2 * rollReference - tilt2);
	            	
	            // This is the same response curve as the spherical branch: a tilt of 0.2 gives 0.2
	            // + 8.5·0.04 = 0.54 units per second.
	            float newX = tilt + 1 * 8.5f * (float)Math.pow(tilt, 2) * Math.signum(tilt);
	            float newY = tilt2 + 1 * 6.5f * (float)Math.pow(tilt2, 2) * Math.signum(tilt2);
	            
	            swayVelocity.set(
	                    newX,
	                    newY);
	        
	           	// Caps the speed vector at length 8 while keeping its direction; for example, (6,
	           	// 8) of length 10 becomes (4.8, 6.4). It is then scaled by the seconds elapsed.
	           	if (swayVelocity.length() > 8) swayVelocity.scale(8 / swayVelocity.length());
	            aimOffset.add(swayVelocity.scale(dtMillis / 1000f));
	            
	            DebugFlags.isDebugBuild();
	        }
        	
        	// Applies to whichever branch ran, keeping the offset within ±maxYaw horizontally and
        	// ±maxPitch vertically.
        	if (aimOffset.x > maxYaw) {
                aimOffset.x = maxYaw;
            } else if (aimOffset.x < -maxYaw) {
                aimOffset.x = -maxYaw;
            }

	        if (aimOffset.y > maxPitch) {
	            aimOffset.y = maxPitch;
	        } else if (aimOffset.y < -maxPitch) {
	            aimOffset.y = -maxPitch;
	        }
        }
        else 
        	calibrate();
    }

    /**
     * Leaves calibrated false when the read is not warmed up, so update retries on the next frame;
     * nothing in this class sets calibrated back to false. In spherical mode a z reading above
     * 0.75 g marks the device as mirrored and swaps y and z before the reference angles are taken.
     * In the other mode the reference roll is asin(−x), mirrored around ±π when z is negative, as
     * update does.
     */
    public void calibrate() {
    	boolean success = false;
    	
    	if (DebugFlags.usesSphericalAim()) {
	        success = accelerometer.readClampedAcceleration(accelerationTilt);
	        if (success) {
	            if (accelerationTilt.z > 0.75) {
	                mirrored = true;
	                float old = accelerationTilt.z;
	                accelerationTilt.z = accelerationTilt.y;
	                accelerationTilt.y = old;
	            } else {
	                mirrored = false;
	            }
	
	            aimReference.fromVector(accelerationTilt);
	            aimReference.inclination -= Math.PI / 2;
	        }
		}
		else {
			success = accelerometer.readClampedAcceleration(accelerationRaw);
			if (success) {
				rollReference = (float)Math.asin(-accelerationRaw.x);
	            if (Math.asin(-accelerationRaw.z) > 0.0)
	            	if (Math.asin(-accelerationRaw.x) > 0.0)
	            		rollReference = ((float)Math.PI - rollReference);
	            	else
	            		rollReference = ((float)-Math.PI - rollReference);	        	
	            if (DebugFlags.isDebugBuild())
		    	    Log.e("rollRefAcelerometro", String.format("rollRefAcelerometro: %f"+ " x:%f z:%f", rollReference, accelerationRaw.x, accelerationRaw.z));
			}
		}
    	
    	if (success) calibrated = true;
    }

    public Vec2 getAimOffset() {
        return aimOffset;
    }

    /**
     * Scale and rotation act about the origin, the centre of the -1..1 square, and the push/pop
     * pair keeps them out of later drawing.
     */
    public void draw() {
        GLES10.glPushMatrix();

        GLES10.glScalef(zoom, zoom, 1f);

        GLES10.glRotatef(rotation, 0, 0, 1);

        renderer.drawTexture(fullScreenRect, reticle);

        renderer.drawRect(leftEdgeRect, BLACK);
        renderer.drawRect(rightEdgeRect, BLACK);
        renderer.drawRect(bottomEdgeRect, BLACK);
        renderer.drawRect(topEdgeRect, BLACK);

        GLES10.glPopMatrix();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Default timings are zoom 400 ms, sway 400 ms and hold 100 ms, with maximum zoom 1.2 and
     * maximum sway 30 degrees of rotation; subclasses override these to change the firing cycle.
     */
    public int getZoomMillis() { return 400; }

    public int getSwayMillis() { return 400; }
    
    public int getHoldMillis() { return 100; }

    public float getMaxZoom() { return 1.2f; }

    public float getMaxSway() { return 30f; }

    /**
     * Stores the given vector itself, so later updates change the caller's object.
     */
    public void setAimOffset(Vec2 offset) {
        this.aimOffset = offset;
    }

    /**
     * With the defaults the chain runs zoom in 200 ms, zoom out 200 ms, hold 100 ms, sway up 200
     * ms and sway down 200 ms, 900 ms in all. The cooldown of 400 + 400 + 100 = 900 ms ends at
     * about the same time.
     */
    public void fire() {
        if (sfxEnabled)
        	soundManager.playShot(silenced);
        ready = false;
        long zoomInMillis = (long)(getZoomMillis() / 2f);
        long zoomOutMillis = (long)(getSwayMillis() / 2f);
        new ZoomInTimer(this, zoomInMillis, 16, zoomInMillis, zoomOutMillis).start();
        new CooldownTimer(this,
                getZoomMillis() + getSwayMillis() + getHoldMillis(),
                getZoomMillis() + getSwayMillis()).start();
    }

    /**
     * weaponId is matched as an index from 0 to 4. Any other value gives a plain AimController
     * that is not silenced.
     */
    public static AimController createAim(
            int weaponId, Context context, AccelerometerInput acc, GlRenderer renderer, float maxYaw, float maxPitch
    ) {
        // usesSwayAim and isSilenced below use the same indices, and index 3 is the only one built
        // silenced.
        switch (weaponId) {
            case 0:
                return new DefaultAim(context, acc, renderer, maxYaw, maxPitch);
            case 1:
                return new FastReloadAim(context, acc, renderer, maxYaw, maxPitch);
            case 2:
                return new AimSprite(context, acc, renderer, maxYaw, maxPitch);
            case 3:
                return new SilencedAim(context, acc, renderer, maxYaw, maxPitch);
            case 4:
                return new CarbineAim(context, acc, renderer, maxYaw, maxPitch);
            default:
                return new AimController(context, acc, renderer, maxYaw, maxPitch, false);
        }
    }

    public static boolean usesSwayAim(int weaponId) {
        return weaponId == 2 || weaponId == 4;
    }

    public static boolean isSilenced(int weaponId) {
        return weaponId == 3;
    }
    
    public float getZoom() { return zoom; }

}
