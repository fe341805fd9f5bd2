/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: a list item with a name and an icon in assets or resources. */
package mobi.alriro.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import mobi.alriro.lib.bitmap.BitmapUtil;

public class WBRes {

    public enum LocationType {
        RES, ASSERT
    }

    protected Context context;
    protected String name;
    protected LocationType iconType;
    protected String iconFileName;
    protected int iconID = -1;

    public void setContext(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LocationType getIconType() {
        return iconType;
    }

    public void setIconType(LocationType iconType) {
        this.iconType = iconType;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public Bitmap getIconBitmap() {
        if (iconType == LocationType.RES) {
            return BitmapUtil.getImageFromResourceFile(getResources(), iconID);
        } else if (iconType == LocationType.ASSERT) {
            return BitmapUtil.getImageFromAssetsFile(getResources(), iconFileName);
        }
        return null;
    }
}
