// AndEngine stand-in: an image to be placed in a bitmap texture atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();

	String getAssetPath();

	/** True when the image could not be read, so uploading it would fail. */
	boolean isAssetMissing();
}
