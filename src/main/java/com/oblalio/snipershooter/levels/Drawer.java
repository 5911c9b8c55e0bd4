/*
 * Callback that Level calls each running frame to draw onto the renderer.
 */
package com.oblalio.snipershooter.levels;

import com.oblalio.gl.GlRenderer;

public interface Drawer
{
	public void draw( GlRenderer canvas );
}
