// AndEngine stand-in: a tile layer as an entity of its size in pixels; tiles have no art.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	private final String mName;

	public TMXLayer(final String pName, final float pWidth, final float pHeight) {
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
		mName = pName;
	}

	public String getName() { return mName; }
}
