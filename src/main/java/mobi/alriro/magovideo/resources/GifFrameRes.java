/*
 * An image resource that also stores a frame path. It decodes its icon from a drawable resource or
 * from an asset, depending on the icon type.
 */
package mobi.alriro.magovideo.resources;

import android.graphics.Bitmap;

import mobi.alriro.lib.bitmap.BitmapUtil;
import mobi.alriro.lib.resource.WBImageRes;
import mobi.alriro.lib.resource.WBRes;

public class GifFrameRes extends WBImageRes {

	private String framePath;

	public String getFramePath() {
		return framePath;
	}

	public void setFramePath(String framePath) {
		this.framePath = framePath;
	}

	@Override
	public Bitmap getIconBitmap() {
		// Returns null when neither a file name nor an id other than -1 is set, or when the type
		// is neither RES nor ASSERT. Asset icons always get the extra argument 2, whatever the
		// screen size.
		Bitmap bitmap = null;
		if(iconFileName != null || iconID != -1){
			if(iconType == WBRes.LocationType.RES){
				bitmap = BitmapUtil.getImageFromResourceFile(this.getResources(), iconID);
			}
			else if(iconType == WBRes.LocationType.ASSERT){
				bitmap = BitmapUtil.getImageFromAssetsFile(this.getResources(), iconFileName,2);
			}
		}
		return bitmap;
	}

}
