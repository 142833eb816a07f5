package com.obnodex.car1;

/**
 * A vertical parallax background whose parallax value grows by a fixed change per second.
 */
public class AutoVerticalParallaxBackground extends VerticalParallaxBackground {

	private final float mParallaxChangePerSecond;

	public AutoVerticalParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
	}
}
