/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: a GIF sticker; the renderer plays its GIF. */
package mobi.alriro.ffplayerlib.resource;

public class GifStickerRes extends VideoStickerRes {
    private String gifPath;

    public void setGifPath(String gifPath) {
        this.gifPath = gifPath;
    }
}
