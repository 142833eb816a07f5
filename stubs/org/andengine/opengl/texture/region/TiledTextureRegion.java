// Stand-in for AndEngine's TiledTextureRegion: an image cut into equal tiles; its size is a tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITextureRegion {

	private final float mTileWidth;
	private final float mTileHeight;

	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		this.mTileWidth = pWidth / pTileColumns;
		this.mTileHeight = pHeight / pTileRows;
	}

	@Override
	public float getWidth() {
		return this.mTileWidth;
	}

	@Override
	public float getHeight() {
		return this.mTileHeight;
	}
}
