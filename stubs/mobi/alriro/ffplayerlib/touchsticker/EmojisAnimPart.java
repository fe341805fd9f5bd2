/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: a touch animation part that the touch list holds by its Class; the renderer draws it. */
package mobi.alriro.ffplayerlib.touchsticker;

public class EmojisAnimPart {
}
