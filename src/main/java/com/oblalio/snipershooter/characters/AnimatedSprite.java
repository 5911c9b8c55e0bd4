/*
 * Base for frame-by-frame character animations: a subclass names a sprite sheet and a frame count,
 * buildFrames slices the sheet into sub-textures during construction, and draw advances an
 * elapsed-time clock and renders the frame that this time selects. Frames are timed either by a
 * duration table, cycled through, or by a fixed frameScale milliseconds each, both measured from
 * startOffset. Past the last frame the index wraps back to loopStartFrame when looping; otherwise
 * it holds on the last frame, or the sprite is hidden. start resets the clock, but draw advances
 * it whether or not start was called.
 */
package com.oblalio.snipershooter.characters;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES10;

import com.oblalio.gl.Color;
import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Texture;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimatedSprite
{
    protected static int		frameSizeUnit = 22;
    /**
     * 1100 / 22 = 50 ms: the default length of one frame, and the unit that subclass duration
     * tables are multiplied by.
     */
    public static float			frameScale = 1100.0f/frameSizeUnit;
    private final float			size;
    public final Context		context;
    private final RectF			bounds;
    private List<Texture>		frames;
    public GlRenderer			renderer;
    private long				startTimeMs;
    /**
     * Milliseconds advanced by draw; frame selection measures from startOffset within this time.
     */
    protected long				elapsedMs;
    private boolean				running;
    private boolean				looping;
    /**
     * First frame of the repeating part when looping; frames before it play only on the first
     * pass.
     */
    private int					loopStartFrame;
    private final long			startOffset;

    private float[]				frameTimes;

    private boolean				hideWhenFinished;

    protected PersonAppearance	appearance;

    protected Color				tint = new Color( 1.0f, 1.0f, 1.0f, 1.0f );



    public AnimatedSprite( Context context, GlRenderer glRenderer, float size, long startOffset, PersonAppearance appearance, float[]	frameTimes, boolean hideWhenFinished )
    {
        this.context = context;
        renderer = glRenderer;
        this.size = size;
        this.frameTimes	= frameTimes;
        // Square of side size centred on the origin, top above bottom as in a y-up GL space; draw
        // translates it to the sprite's position.
        bounds = new RectF( -size/2.0f, size/2.0f, size/2.0f, -size/2.0f );

        this.startOffset = startOffset;
        this.appearance = appearance;

        // Runs after appearance is set because subclasses such as StandingCharacter choose the
        // sheet from it; it runs before any subclass constructor body, so getResourceId and
        // getFrameCount must not rely on subclass fields.
        frames		 = buildFrames();
        this.hideWhenFinished = hideWhenFinished;
    }



    public AnimatedSprite( Context context, GlRenderer glRenderer, float size, long startOffset, PersonAppearance appearance, float[]	frameTimes )
    {
        this( context, glRenderer, size, startOffset, appearance, frameTimes, false );
    }



    public AnimatedSprite( Context context, GlRenderer glRenderer, float size, long startOffset, PersonAppearance appearance )
    {
        this( context, glRenderer, size, startOffset, appearance, null );
    }



    public AnimatedSprite( Context context, GlRenderer glRenderer, float size, long startOffset, boolean hideWhenFinished )
    {
        this( context, glRenderer, size, startOffset, PersonAppearance.st_normal, null, hideWhenFinished );
    }



    public AnimatedSprite( Context context, GlRenderer glRenderer, float size, long startOffset )
    {
        this( context, glRenderer, size, startOffset, PersonAppearance.st_normal );
    }



    // Cuts the sprite sheet into 0.125-wide cells, 7 per row, with a 1/1024 gap per cell.
    public List<Texture>	buildFrames()
    {
        List<Texture> list = new ArrayList<Texture>();

        int xSub = 7;

        Texture sheet = SpriteCache.loadSprite( getResourceId(), context.getResources() );

        int count = getFrameCount();
        int frame = 0;
        int y = 0;
        // Frames run left to right in rows of 7, so a 32-frame sheet takes 5 rows: 4 full rows and
        // 4 cells in the last.
        while ( frame < count )
        {
            float offFrameSize = ( ( float ) y )/1024;
            for ( int x = 0; x < xSub && frame < count; frame++, x++ )
            {
                // Example: frame 9 is x 2, y 1, giving offx = 2/1024 + 0.25 and offy = 0.125 +
                // 1/1024.
                float offx	= ( ( float ) x )/1024+x*0.125f;
                float offy	= y*0.125f+offFrameSize;
                RectF	rect	=	new RectF( offx, offy, offx+0.125f, offy+0.125f );

                list.add( renderer.createSubTexture( sheet, rect ) );
            }
            y++;
        }

        return list;
    }



    public abstract int			getResourceId();

    public abstract int			getFrameCount();



    public void start()
    {
        running		= true;
        startTimeMs = System.currentTimeMillis();
        elapsedMs	= 0;
    }



    public void stop()
    {
        running	= false;
    }



    public void	setLooping( boolean looping )
    {
        this.looping = looping;
    }



    public void setLoopStartFrame( int frame )
    {
        loopStartFrame = frame;
    }



    public float getSize()
    {
        return size;
    }



    public void setFrameTimes( float[] times )
    {
        frameTimes	= times;
    }



    /**
     * With a table, durations are added up, cycling through the table, until they reach the
     * elapsed time; the frame whose span holds that time is returned. Example: table {100, 50} at
     * 120 ms gives phase 0, 100, 150 and index 2, and the decrement yields 1. phase is an int, so
     * each addition truncates. At or before startOffset the loop never runs and the result is -1.
     */
    public int	getCurrentFrameIndex()
    {
        int index = 0;
        if ( frameTimes != null )
        {
            int phase = 0;
            while ( ( elapsedMs-startOffset ) > phase )
            {
                phase += frameTimes[index%( frameTimes.length )];
                index++;
            }
            index--;
        }
        else
        {
            // Example: 120 ms gives frame 2. The cast truncates toward zero, so any time less than
            // 50 ms before startOffset still gives frame 0.
            index	 = ( int ) ( ( elapsedMs-startOffset )/frameScale );
        }

        return index;
    }



    public boolean isFinished()
    {
        int	index = getCurrentFrameIndex();

        // Only a running, non-looping animation whose index has passed the last frame counts as
        // finished, so it stays false until start is called.
        return running && !looping && ( index > ( frames.size()-1 ) );
    }



    public boolean	isRunning()
    {
        return running;
    }



    public void draw( Vec2 position, Direction direction, long deltaTimeMs )
    {
        boolean mirrored = direction == Direction.west;

        // A zero or negative delta leaves the clock as it is, so passing 0 redraws the current
        // frame.
        if ( ( deltaTimeMs > 0 ) )
        {
            elapsedMs += deltaTimeMs;
        }

        int	index = getCurrentFrameIndex();

        // A negative index, before startOffset has elapsed, draws nothing.
        if ( index >= 0 )
        {
            // done stays true only when the index ran past the last frame, whether it was then
            // wrapped or clamped.
            boolean done = true;
            if ( index > ( frames.size()-1 ) )
            {
                if ( looping )
                {
                    // Example: 20 frames, loopStartFrame 5, index 20 gives (20 - 5) % 15 + 5 = 5.
                    index = ( ( index-loopStartFrame )%( frames.size()-loopStartFrame ) )+loopStartFrame;
                }
                else
                {
                    // A non-looping animation holds its last frame.
                    index = frames.size()-1;
                }
            }
            else
            {
                done = false;
            }

            // When past the end, hideWhenFinished hides the sprite instead of showing the clamped
            // or wrapped frame.
            if ( !done || !hideWhenFinished )
            {
                // The push and pop pair limits the translation to this sprite, so the caller's
                // matrix is unchanged afterwards.
                GLES10.glPushMatrix();
                GLES10.glTranslatef( position.x, position.y, 0.0f );

                renderer.drawTexture( bounds, frames.get( index ), tint, mirrored );
                GLES10.glPopMatrix();
            }
        }
    }
}
