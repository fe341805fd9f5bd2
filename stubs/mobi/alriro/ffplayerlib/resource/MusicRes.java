/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: a music track; the player plays it from its native path. */
package mobi.alriro.ffplayerlib.resource;

import mobi.alriro.lib.resource.WBRes;

public class MusicRes extends WBRes {
    private String musicName;
    private String musicAssetsPath;
    private String musicNativePath;
    private int musicTotalTime;

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicAssetsPath(String musicAssetsPath) {
        this.musicAssetsPath = musicAssetsPath;
    }

    public String getMusicNativePath() {
        return musicNativePath;
    }

    public void setMusicNativePath(String musicNativePath) {
        this.musicNativePath = musicNativePath;
    }

    public void setMusicTotalTime(int musicTotalTime) {
        this.musicTotalTime = musicTotalTime;
    }
}
