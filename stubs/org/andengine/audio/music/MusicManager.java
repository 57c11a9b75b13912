// AndEngine stand-in: the engine's music manager; holds nothing.
package org.andengine.audio.music;

/**
 * Empty here; AndEngine's manager keeps its music and can release it all.
 */
public class MusicManager {
}
