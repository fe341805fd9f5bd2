/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: the listener that a cropped bitmap is handed to. */
package mobi.alriro.lib.bitmap;

import android.graphics.Bitmap;

public interface OnBitmapCropListener {
    void onBitmapCropFinish(Bitmap bitmap);
}
