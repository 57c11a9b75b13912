// AndEngine stand-in: the activity's texture manager; holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
