/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: a list item that also has an image. */
package mobi.alriro.lib.resource;

import android.graphics.Bitmap;

import mobi.alriro.lib.bitmap.BitmapUtil;

public class WBImageRes extends WBRes {

    protected String imageFileName;
    protected LocationType imageType;

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setImageType(LocationType imageType) {
        this.imageType = imageType;
    }

    public Bitmap getLocalImageBitmap() {
        if (imageType == LocationType.ASSERT) {
            return BitmapUtil.getImageFromAssetsFile(getResources(), imageFileName);
        }
        return null;
    }
}
