/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: the context and the folder that the player saves to. */
package mobi.alriro.ffplayerlib.player;

import android.content.Context;

public class AppContext {
    public static Context context;
    public static String save_folder_name;
}
