/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: a background that the renderer draws behind the video. */
package mobi.alriro.ffplayerlib.resource;

import mobi.alriro.lib.resource.WBImageRes;

public class BackgroundRes extends WBImageRes {
}
