/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: a frame part that the frame list holds by its Class; the renderer draws it. */
package mobi.alriro.ffplayerlib.frame;

public class MosaicFramePart {
}
