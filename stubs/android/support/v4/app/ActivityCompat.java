// Stand-in (see README, stubs/): the old support library's permission request.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    /** Asks the activity for the permissions; the answer comes to its onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
