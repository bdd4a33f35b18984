package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission requests; the answer comes back to the activity's
 * onRequestPermissionsResult under the given request code.
 */
public class PermissionUtils {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The request code must match the one onRequestPermissionsResult checks, e.g. 101.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
