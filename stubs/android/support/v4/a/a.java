// Stand-in (see README, stubs/): the old support library's permission check, under the obfuscated name the app calls.
package android.support.v4.a;

import android.content.Context;
import android.os.Process;

public class a {
    /** Whether this process holds the permission: PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
