/*
 * Stand-in for the engine's texture store (the real engine can't be had). An atlas file in the
 * app's assets lists regions:
 *   <atlas><region name="menu_bg" image="gfx/menu_bg.png" columns="1" rows="1"/></atlas>
 * The image (an asset path) is only measured: a region's tile is the image's size divided by its
 * grid.
 */
package com.kk.res;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.util.Xml;

import com.kk.opengl.texture.region.TiledTextureRegion;
import com.kk.ui.activity.GameActivity;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegionRes {
	private static final Map<String, TiledTextureRegion> REGIONS = new ConcurrentHashMap<String, TiledTextureRegion>();

	public static void loadTexturesFromAssets(String pAtlasPath) {
		AssetManager assets = GameActivity.getCurrent().getAssets();
		try (InputStream in = assets.open(pAtlasPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "region".equals(parser.getName())) {
					String name = parser.getAttributeValue(null, "name");
					int columns = Integer.parseInt(parser.getAttributeValue(null, "columns"));
					int rows = Integer.parseInt(parser.getAttributeValue(null, "rows"));
					BitmapFactory.Options bounds = new BitmapFactory.Options();
					bounds.inJustDecodeBounds = true;
					try (InputStream image = assets.open(parser.getAttributeValue(null, "image"))) {
						BitmapFactory.decodeStream(image, null, bounds);
					}
					REGIONS.put(name, new TiledTextureRegion(name, (float) bounds.outWidth / columns,
							(float) bounds.outHeight / rows, columns * rows));
				}
			}
		} catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
			throw new IllegalStateException("Cannot load atlas " + pAtlasPath, e);
		}
	}

	public static TiledTextureRegion getRegion(String pName) {
		TiledTextureRegion region = REGIONS.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("No loaded texture region named " + pName);
		}
		return region;
	}
}
