// AndEngine stand-in: a font; no glyphs are drawn, its line height is its size.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final float mLineHeight;

	public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize) {
		mTexture = pTexture;
		mLineHeight = pSize;
	}

	public void load() { mTexture.load(); }
	public float getLineHeight() { return mLineHeight; }
}
