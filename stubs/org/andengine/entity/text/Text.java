// AndEngine stand-in: a text entity sized by its text; refuses more characters than its maximum.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {
	private final Font mFont;
	private final int mMaxCharacters;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pMaxCharacters,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mMaxCharacters = pMaxCharacters;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		int characters = 0, lines = 1, lineLength = 0, longest = 0;
		for (int i = 0; i < pText.length(); i++) {
			if (pText.charAt(i) == '\n') {
				lines++;
				lineLength = 0;
			} else {
				characters++;
				longest = Math.max(longest, ++lineLength);
			}
		}
		if (characters > mMaxCharacters) {
			throw new IllegalArgumentException("Out of characters: " + characters + " > " + mMaxCharacters);
		}
		mText = pText;
		// Width is approximated as half the line height per character of the longest line, whereas
		// AndEngine measures it from the font's glyph advances.
		mWidth = longest * mFont.getLineHeight() * 0.5f;
		mHeight = lines * mFont.getLineHeight();
	}

	/** Nothing is drawn, so the alignment changes nothing. */
	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
	}
}
