/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: screen sizes from the display metrics. */
package mobi.alriro.lib.sysutillib;

import android.content.Context;

public class ScreenInfoUtil {

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
