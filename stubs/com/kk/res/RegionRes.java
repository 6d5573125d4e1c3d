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

import java.io.DataInputStream;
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
					int[] size = imageSize(assets, parser.getAttributeValue(null, "image"));
					REGIONS.put(name, new TiledTextureRegion(name, (float) size[0] / columns,
							(float) size[1] / rows, columns * rows));
				}
			}
		} catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
			throw new IllegalStateException("Cannot load atlas " + pAtlasPath, e);
		}
	}

	/**
	 * A PNG's width and height are read from its header (Robolectric's BitmapFactory decodes the
	 * whole image even for bounds, slow enough to lose the race with the loading bar); other
	 * images are measured with BitmapFactory, bounds only.
	 */
	private static int[] imageSize(AssetManager pAssets, String pImage) throws IOException {
		try (DataInputStream in = new DataInputStream(pAssets.open(pImage))) {
			byte[] header = new byte[16];
			in.readFully(header);
			if ((header[0] & 0xff) == 0x89 && header[1] == 'P' && header[12] == 'I' && header[15] == 'R') {
				return new int[] { in.readInt(), in.readInt() };
			}
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream image = pAssets.open(pImage)) {
			BitmapFactory.decodeStream(image, null, bounds);
		}
		return new int[] { bounds.outWidth, bounds.outHeight };
	}

	public static TiledTextureRegion getRegion(String pName) {
		TiledTextureRegion region = REGIONS.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("No loaded texture region named " + pName);
		}
		return region;
	}
}
