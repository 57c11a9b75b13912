// AndEngine stand-in: a texture loaded to and unloaded from the (absent) hardware.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();

	boolean isLoadedToHardware();
}
