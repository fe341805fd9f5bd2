/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: a sticker that the renderer draws over the video, showWidth pixels wide. */
package mobi.alriro.ffplayerlib.resource;

import mobi.alriro.lib.resource.WBImageRes;

public class VideoStickerRes extends WBImageRes {
    private String groupName;
    private int showWidth;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getShowWidth() {
        return showWidth;
    }

    public void setShowWidth(int showWidth) {
        this.showWidth = showWidth;
    }
}
