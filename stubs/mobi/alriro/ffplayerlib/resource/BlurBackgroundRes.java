/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: a background that the renderer blurs from the video itself. */
package mobi.alriro.ffplayerlib.resource;

public class BlurBackgroundRes extends BackgroundRes {
}
