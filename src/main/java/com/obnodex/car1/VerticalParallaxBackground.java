package com.obnodex.car1;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * A colour background with sprites repeated down the screen, shifted by the parallax value.
 */
public class VerticalParallaxBackground extends Background {

	private final ArrayList<VerticalParallaxEntity> mParallaxEntities = new ArrayList<VerticalParallaxEntity>();
	protected float mParallaxValue;

	public VerticalParallaxBackground(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachVerticalParallaxEntity(VerticalParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onDraw(Camera pCamera) {
		super.onDraw(pCamera);
		for (VerticalParallaxEntity parallaxEntity : this.mParallaxEntities) {
			parallaxEntity.onDraw(pCamera, this.mParallaxValue);
		}
	}

	public static class VerticalParallaxEntity {

		private final float mParallaxFactor;
		private final Sprite mSprite;
		// 1 moves the sprites down the screen as the parallax value grows, -1 up.
		private final int mDirection;

		public VerticalParallaxEntity(float pParallaxFactor, Sprite pSprite, int pDirection) {
			this.mParallaxFactor = pParallaxFactor;
			this.mSprite = pSprite;
			this.mDirection = pDirection;
		}

		/** Draws the sprite from above the top edge down to the bottom, one sprite height apart. */
		public void onDraw(Camera pCamera, float pParallaxValue) {
			float height = this.mSprite.getHeight();
			float offset = (pParallaxValue * this.mParallaxFactor * this.mDirection) % height;
			if (offset > 0)
				offset -= height;
			for (float y = offset; y < pCamera.getHeight(); y += height) {
				this.mSprite.setPosition(this.mSprite.getX(), y);
				this.mSprite.onDraw(pCamera);
			}
		}
	}
}
