// Stand-in for AndEngine's Background: a colour that fills the camera. There is no renderer here,
// so the colour is not kept.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;

public class Background {

	public Background(final float pRed, final float pGreen, final float pBlue) {
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	/** Would clear the camera to the colour; there is no renderer here. */
	public void onDraw(final Camera pCamera) {
	}
}
