/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: decodes assets and resources, recycles an ImageView's bitmap. */
package mobi.alriro.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    public static Bitmap getImageFromAssetsFile(Resources res, String fileName) {
        return getImageFromAssetsFile(res, fileName, 1);
    }

    /**
     * Decodes the asset with the given inSampleSize; null when it can't be read.
     */
    public static Bitmap getImageFromAssetsFile(Resources res, String fileName, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try (InputStream in = res.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap getImageFromResourceFile(Resources res, int resId) {
        return BitmapFactory.decodeResource(res, resId);
    }

    /**
     * Takes the view's bitmap off it, then recycles that bitmap.
     */
    public static void RecycleImageView(ImageView view) {
        Drawable drawable = view.getDrawable();
        view.setImageBitmap(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
