/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: a list of items. */
package mobi.alriro.lib.resource.manager;

import mobi.alriro.lib.resource.WBRes;

public interface WBManager {
    int getCount();

    WBRes getRes(int pos);

    WBRes getRes(String name);

    boolean isRes(String name);
}
