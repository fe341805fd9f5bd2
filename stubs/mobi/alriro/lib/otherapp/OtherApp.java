/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: asks the PackageManager for another app, opens it or its market page. */
package mobi.alriro.lib.otherapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class OtherApp {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts className of packageName when that app is installed, else its market page.
     */
    public static void openIntentOrInMarket(Context context, String packageName, String className) {
        Intent intent;
        if (isInstalled(context, packageName)) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setClassName(packageName, className);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
