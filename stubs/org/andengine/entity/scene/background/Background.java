// Stand-in for AndEngine's Background: a colour that fills the camera. There is no renderer here.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;

public class Background {

	protected final float mRed;
	protected final float mGreen;
	protected final float mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	/** Would clear the camera to the colour; there is no renderer here. */
	public void onDraw(final Camera pCamera) {
	}
}
