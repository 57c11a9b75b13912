// AndEngine stand-in: a name/value property of an object in a TMX map.
package org.andengine.extension.tmx;

public class TMXObjectProperty {
	private final String mName, mValue;

	public TMXObjectProperty(final String pName, final String pValue) {
		mName = pName;
		mValue = pValue;
	}

	public String getName() { return mName; }
	public String getValue() { return mValue; }
}
