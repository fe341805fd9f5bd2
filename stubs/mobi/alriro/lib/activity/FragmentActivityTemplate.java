/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: the app's base activity. */
package mobi.alriro.lib.activity;

import android.app.Activity;

public class FragmentActivityTemplate extends Activity {
}
