// AndEngine stand-in: reads a TMX map's layers and object groups from the assets.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * The texture and vertex buffer managers are ignored here, whereas AndEngine's loader uses
	 * them to load tileset textures and build each layer's tiles.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		final TMXTiledMap map = new TMXTiledMap();
		int tileWidth = 0, tileHeight = 0;
		TMXObjectGroup group = null;
		TMXObject object = null;
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				final String tag = parser.getName();
				if (event == XmlPullParser.END_TAG) {
					if (tag.equals("object")) {
						object = null;
					} else if (tag.equals("objectgroup")) {
						group = null;
					}
				} else if (event != XmlPullParser.START_TAG) {
					continue;
				} else if (tag.equals("map")) {
					tileWidth = getInt(parser, "tilewidth");
					tileHeight = getInt(parser, "tileheight");
				} else if (tag.equals("layer")) {
					map.getTMXLayers().add(new TMXLayer(parser.getAttributeValue(null, "name"),
							getInt(parser, "width") * tileWidth, getInt(parser, "height") * tileHeight));
				} else if (tag.equals("objectgroup")) {
					group = new TMXObjectGroup(parser.getAttributeValue(null, "name"));
					map.getTMXObjectGroups().add(group);
				} else if (tag.equals("object") && group != null) {
					object = new TMXObject(getInt(parser, "x"), getInt(parser, "y"),
							getInt(parser, "width"), getInt(parser, "height"));
					group.getTMXObjects().add(object);
				} else if (tag.equals("property")) {
					final String name = parser.getAttributeValue(null, "name");
					final String value = parser.getAttributeValue(null, "value");
					if (object != null) {
						object.getTMXObjectProperties().add(new TMXObjectProperty(name, value));
					} else if (group != null) {
						group.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(name, value));
					}
				}
			}
		} catch (final IOException | XmlPullParserException | NumberFormatException e) {
			throw new TMXLoadException("Could not load TMX map: " + pAssetPath, e);
		}
		return map;
	}

	/** An absent attribute is 0; decimals are cut to whole pixels. */
	private static int getInt(final XmlPullParser pParser, final String pName) {
		final String value = pParser.getAttributeValue(null, pName);
		return value == null ? 0 : (int) Float.parseFloat(value);
	}
}
