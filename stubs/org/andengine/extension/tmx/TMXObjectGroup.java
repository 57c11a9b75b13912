// AndEngine stand-in: a TMX object group, its properties and objects.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
	private final String mName;
	private final ArrayList<TMXObjectGroupProperty> mProperties = new ArrayList<TMXObjectGroupProperty>();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	public TMXObjectGroup(final String pName) {
		mName = pName;
	}

	public String getName() { return mName; }
	public ArrayList<TMXObjectGroupProperty> getTMXObjectGroupProperties() { return mProperties; }
	public ArrayList<TMXObject> getTMXObjects() { return mTMXObjects; }
}
