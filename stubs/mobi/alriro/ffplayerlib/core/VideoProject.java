/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: the project's listener for what the user picks. */
package mobi.alriro.ffplayerlib.core;

import mobi.alriro.lib.activity.FabricLogListener;

public class VideoProject {
    public static FabricLogListener fabricLogListener;
}
