// AndEngine stand-in: the activity's font manager; holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
