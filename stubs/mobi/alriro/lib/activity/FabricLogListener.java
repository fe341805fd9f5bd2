/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: where the player reports what the user picked. */
package mobi.alriro.lib.activity;

public interface FabricLogListener {
    void logCustom(String page, String resource, String button);
}
