/*
 * A background entry whose icon and full image are decoded from assets, passing an extra argument
 * of 2 to the decoder when the low-screen flag is set. Other location types fall back to the
 * parent's loading. It also carries a background type, IMAGE by default, which BgImageManager
 * overwrites for colour and tile entries.
 */
package mobi.alriro.magovideo.resources;

import android.graphics.Bitmap;

import mobi.alriro.ffplayerlib.resource.BackgroundRes;
import mobi.alriro.lib.bitmap.BitmapUtil;
import mobi.alriro.lib.resource.WBRes;
import mobi.alriro.magovideo.application.RightVideoApplication;

public class BgImageRes extends BackgroundRes {
	
	private String showName;
	private BgResType bgType = BgResType.IMAGE;

	@Override
	public Bitmap getLocalImageBitmap() {

		// Returns null when no image location type has been set.
		if(imageType == null)
			return null;
		else if(imageType == WBRes.LocationType.ASSERT){
			// The low-screen flag is a static boolean set in the application's onCreate, so it
			// reads false before that runs.
			if (RightVideoApplication.isLowPhone){
				return BitmapUtil.getImageFromAssetsFile(this.getResources(),
						imageFileName,2);
			}else {
				return BitmapUtil.getImageFromAssetsFile(this.getResources(),
						imageFileName);
			}

		}
		else
			return super.getLocalImageBitmap();
		
	}
	@Override
	public Bitmap getIconBitmap() {

		// Unlike getLocalImageBitmap, this method has no separate null check, so a null icon type
		// goes to the parent.
		if(getIconType() == WBRes.LocationType.ASSERT){
			if (RightVideoApplication.isLowPhone){
				return BitmapUtil.getImageFromAssetsFile(this.getResources(),
						getIconFileName(),2);
			}else {
				return BitmapUtil.getImageFromAssetsFile(this.getResources(),
						getIconFileName());
			}

		}else
			return super.getIconBitmap();
	
	}
	
	public BgResType getBgType() {
		return bgType;
	}
	public void setBgType(BgResType bgType) {
		this.bgType = bgType;
	}
	public String getShowName() {
		return showName;
	}
	public void setShowName(String showName) {
		this.showName = showName;
	}
}
