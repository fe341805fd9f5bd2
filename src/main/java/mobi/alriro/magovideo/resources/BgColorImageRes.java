package mobi.alriro.magovideo.resources;

import android.graphics.Bitmap;

import mobi.alriro.magovideo.application.RightVideoApplication;

/**
 * Colour background: no image file, its image is a square filled with the colour, sized as
 * BgTileImageRes's.
 */
public class BgColorImageRes extends BgImageRes {

	private int color;

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public Bitmap getLocalImageBitmap() {
		int bitmapsize = 800;
		if (RightVideoApplication.isLowPhone) {
			bitmapsize = 600;
		}
		Bitmap result = Bitmap.createBitmap(bitmapsize, bitmapsize, Bitmap.Config.ARGB_8888);
		result.eraseColor(color);
		return result;
	}
}
