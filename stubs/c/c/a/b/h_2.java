// Replacement, written from its callers, for the utility library's permission request.
package c.c.a.b;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement for the utility library's permission request: one request for the permission groups
 * (or single permissions) given to the constructor. The caller fills the sets below and, when
 * something is still to ask, starts the transparent activity
 * (com.blankj.utilcode.util.UtilsTransActivity) with the delegate {@link c_2#f}; the activity asks
 * for {@link #h_3}, sorts the answers into {@link #i} / {@link #k} and {@link #d()} reports them
 * to {@link #e}.
 */
public final class h_2 {

    /** Told the outcome of a request. */
    public interface ResultCallback {
        /** allGranted: nothing was denied and no group is missing from the manifest. */
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    /** Applied to the transparent activity before it asks. */
    public interface f_2 {
        void a(Activity activity);
    }

    /** The helper built last: the one that starts the transparent activity next. */
    static h_2 current;

    /** The permission group names (or permissions) to ask for. */
    public final String[] a_5;
    public ResultCallback e;
    public f_2 f;
    /** The permissions of those groups that the manifest declares. */
    public Set<String> g;
    /** Still to ask. */
    public List<String> h_3;
    /** Granted. */
    public List<String> i;
    /** Groups none of whose permissions the manifest declares. */
    public List<String> j;
    /** Denied. */
    public List<String> k;

    public h_2(String[] groups) {
        this.a_5 = groups;
        current = this;
    }

    /** Whether every permission of the named group (or the single named permission) is granted. */
    public static boolean b(String name) {
        String[] permissions;
        switch (name) {
            case "CALENDAR":
                permissions = c.c.a.a.a.a;
                break;
            case "CAMERA":
                permissions = c.c.a.a.a.b;
                break;
            case "CONTACTS":
                permissions = c.c.a.a.a.c;
                break;
            case "LOCATION":
                permissions = c.c.a.a.a.d;
                break;
            case "MICROPHONE":
                permissions = c.c.a.a.a.e;
                break;
            case "PHONE":
                permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? c.c.a.a.a.g : c.c.a.a.a.f;
                break;
            case "SENSORS":
                permissions = c.c.a.a.a.h;
                break;
            case "SMS":
                permissions = c.c.a.a.a.i;
                break;
            case "STORAGE":
                permissions = c.c.a.a.a.j;
                break;
            default:
                permissions = new String[]{name};
                break;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(c.c.a.b.f_2.f_3.P(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Reports the granted and denied permissions to the callback. */
    public void d() {
        e.onResult(k.isEmpty() && j.isEmpty(), i, k);
    }

    /**
     * What the transparent activity does for a request: UtilsTransActivity calls it when it is
     * started, created and answered.
     */
    public static final class c_2 {
        public static final c_2 f = new c_2();

        private static final String EXTRA_REQUEST = "request";
        private static final Map<Integer, h_2> requests = new HashMap<>();
        private static int lastRequest;

        private c_2() {
        }

        /** Ties the activity being started to the helper built last (each start has its own). */
        public void a(Intent intent) {
            lastRequest++;
            requests.put(lastRequest, current);
            intent.putExtra(EXTRA_REQUEST, lastRequest);
        }

        /** On creation: applies the helper's activity setter, then asks for its permissions. */
        public void b(Activity activity, int requestCode) {
            h_2 helper = requests.get(activity.getIntent().getIntExtra(EXTRA_REQUEST, 0));
            helper.f.a(activity);
            activity.requestPermissions(helper.h_3.toArray(new String[0]), requestCode);
        }

        /** On the answer: sorts it into granted and denied, reports, and closes the activity. */
        public void c(Activity activity, String[] permissions, int[] grantResults) {
            h_2 helper = requests.remove(activity.getIntent().getIntExtra(EXTRA_REQUEST, 0));
            for (int index = 0; index < permissions.length; index++) {
                (grantResults[index] == PackageManager.PERMISSION_GRANTED ? helper.i : helper.k).add(permissions[index]);
            }
            helper.d();
            activity.finish();
        }
    }
}
