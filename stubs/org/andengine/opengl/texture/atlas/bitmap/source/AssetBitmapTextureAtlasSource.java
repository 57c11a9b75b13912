// AndEngine stand-in: a PNG asset sized from its header; a missing one is marked so.
package org.andengine.opengl.texture.atlas.bitmap.source;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.util.Log;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private int mWidth, mHeight;
	private boolean mAssetMissing;

	public AssetBitmapTextureAtlasSource(final AssetManager pAssetManager, final String pAssetPath) {
		mAssetPath = pAssetPath;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			final DataInputStream data = new DataInputStream(in);
			// Only a PNG header's size is read, whereas AndEngine gets the bounds through
			// BitmapFactory, so other image formats load there too.
			final byte[] header = new byte[16];
			data.readFully(header);
			if (header[12] != 'I' || header[13] != 'H' || header[14] != 'D' || header[15] != 'R') {
				throw new IOException("Not a PNG: " + pAssetPath);
			}
			mWidth = data.readInt();
			mHeight = data.readInt();
		} catch (final IOException e) {
			Log.e("AndEngine", "Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
			mAssetMissing = true;
		}
	}

	public int getTextureWidth() { return mWidth; }
	public int getTextureHeight() { return mHeight; }
	public String getAssetPath() { return mAssetPath; }
	public boolean isAssetMissing() { return mAssetMissing; }
}
