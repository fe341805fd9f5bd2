/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: a still sticker, whose icon is its image. */
package mobi.alriro.ffplayerlib.resource;

import android.graphics.Bitmap;

public class ImgStickerRes extends VideoStickerRes {
    @Override
    public Bitmap getIconBitmap() {
        return getLocalImageBitmap();
    }
}
