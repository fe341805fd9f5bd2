/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: an animated WebP sticker; the renderer plays its WebP. */
package mobi.alriro.ffplayerlib.resource;

public class WebpStickerRes extends VideoStickerRes {
    private String webpPath;

    public void setWebpPath(String webpPath) {
        this.webpPath = webpPath;
    }
}
