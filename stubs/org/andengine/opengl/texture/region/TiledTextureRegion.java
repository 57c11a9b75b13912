// AndEngine stand-in: a region split into columns x rows; its size is one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final TextureRegion mTextureRegion;
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(final TextureRegion pTextureRegion, final int pTileColumns, final int pTileRows) {
		mTextureRegion = pTextureRegion;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public float getWidth() { return mTextureRegion.getWidth() / mTileColumns; }
	public float getHeight() { return mTextureRegion.getHeight() / mTileRows; }
	public ITexture getTexture() { return mTextureRegion.getTexture(); }
	public int getTileCount() { return mTileColumns * mTileRows; }
}
