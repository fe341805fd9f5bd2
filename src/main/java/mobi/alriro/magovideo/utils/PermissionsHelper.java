/*
 * Adds itself to an activity once, under a fixed tag, so repeated attach calls return the same
 * fragment. The caller sets the permission list and then calls checkPermissions. If every
 * permission is already granted it returns true at once. Otherwise the platform request goes out,
 * and the answer arrives later in onRequestPermissionsResult, which gathers the denied names and
 * calls the activity back with either success or those names. The activity must implement
 * PermissionsListener, or the cast in the result handler fails.
 */
package mobi.alriro.magovideo.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks for runtime permissions for its activity, which must be a
 * PermissionsListener, and hands it the answer.
 */
public class PermissionsHelper extends Fragment {
	private static final String TAG = "PermissionsHelper";
	private static final int REQUEST_CODE = 1;
	/**
	 * Empty by default, so checkPermissions with nothing set returns true.
	 */
	private String[] requestedPermissions = new String[0];

	public interface PermissionsListener {
		void onPermissionsSatisfied();

		void onPermissionsFailed(String[] failedPermissions);
	}

	/**
	 * Runtime permissions and checkSelfPermission start at API level 23.
	 */
	public static boolean isMorHigher() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	public static PermissionsHelper attach(Activity activity) {
		FragmentManager manager = activity.getFragmentManager();
		PermissionsHelper helper = (PermissionsHelper) manager.findFragmentByTag(TAG);
		if (helper == null) {
			helper = new PermissionsHelper();
			manager.beginTransaction().add(helper, TAG).commit();
			// Running pending transactions attaches the fragment before it is returned, so
			// getActivity in checkPermissions is not null right after attach.
			manager.executePendingTransactions();
		}
		return helper;
	}

	public void setRequestedPermissions(String... permissions) {
		requestedPermissions = permissions;
	}

	/**
	 * True when every requested permission is granted; else asks for the missing ones and gives
	 * false.
	 */
	public boolean checkPermissions() {
		List<String> missing = new ArrayList<String>();
		for (String permission : requestedPermissions) {
			if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		if (missing.isEmpty()) {
			return true;
		}
		// Asks only for the missing permissions, so the result arrays hold just those names.
		requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		List<String> failed = new ArrayList<String>();
		// permissions and grantResults are parallel arrays. An empty answer gives no failures and
		// counts as satisfied.
		for (int i = 0; i < permissions.length; i++) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				failed.add(permissions[i]);
			}
		}
		PermissionsListener listener = (PermissionsListener) getActivity();
		if (failed.isEmpty()) {
			listener.onPermissionsSatisfied();
		} else {
			listener.onPermissionsFailed(failed.toArray(new String[0]));
		}
	}
}
