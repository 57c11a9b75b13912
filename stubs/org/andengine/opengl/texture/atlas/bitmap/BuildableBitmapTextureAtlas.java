// AndEngine stand-in: an atlas whose images a builder places.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas implements ITexture {
	private final BitmapTextureAtlas mBitmapTextureAtlas;
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mBitmapTextureAtlas = new BitmapTextureAtlas(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	/**
	 * AndEngine's version also takes a callback that is told when the source is placed; this stub
	 * takes none and only queues the source until build.
	 */
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
		mSources.add(pSource);
	}

	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
		final int[][] positions = pBuilder.pack(mBitmapTextureAtlas.getWidth(), mBitmapTextureAtlas.getHeight(), mSources);
		for (int i = 0; i < positions.length; i++) {
			mBitmapTextureAtlas.addTextureAtlasSource(mSources.get(i), positions[i][0], positions[i][1]);
		}
		mSources.clear();
		return this;
	}

	public void load() { mBitmapTextureAtlas.load(); }
	public void unload() { mBitmapTextureAtlas.unload(); }
	public boolean isLoadedToHardware() { return mBitmapTextureAtlas.isLoadedToHardware(); }
}
