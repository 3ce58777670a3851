package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import c.c.a.b.f_2;
import c.c.a.b.i_2;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Provides a convenience way to ask required permissions users.
 */
public final class AppPermissions {

    /**
     * These are permission group names, not manifest permission strings. Each one is expanded
     * below.
     */
    public static final ArrayList<String> requiredPermissions;

    /**
     * Requests every required permission group that is not granted yet.
     *
     * @param context context to use
     */
    public static final boolean requestPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The result reflects only the last group that needed a request, since earlier values are
        // overwritten. If every group is already granted, false is returned.
        boolean ret = false;
        for (String requiredPermission : requiredPermissions) {
            if (!c.c.a.b.h_2.b(requiredPermission)) {
                // This flag object is handed to PermissionResultCallback and read back once this
                // group's request has been started.
                Ref.BooleanRef isGranted = new Ref.BooleanRef();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(requiredPermission, "permission");
                // One helper is built per group, so each group is requested separately.
                c.c.a.b.h_2 helper = new c.c.a.b.h_2(new String[]{requiredPermission});
                helper.e = new PermissionResultCallback(isGranted, context, requiredPermission);
                helper.f = FullscreenFlagSetter.INSTANCE;
                String[] permissions = helper.a_5;
                if (permissions != null && permissions.length > 0) {
                    helper.g = new LinkedHashSet<>();
                    helper.h_3 = new ArrayList<>();
                    helper.i = new ArrayList<>();
                    helper.j = new ArrayList<>();
                    helper.k = new ArrayList<>();
                    String packageName = f_2.f_3.P().getPackageName();
                    PackageManager packageManager = f_2.f_3.P().getPackageManager();
                    // Permissions declared in the manifest
                    List manifestPermissions;
                    try {
                        // GET_PERMISSIONS is needed for requestedPermissions to be filled. The
                        // array is null when the manifest declares none.
                        String[] requestedPermissions = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
                        manifestPermissions = requestedPermissions == null ? Collections.emptyList()
                                : Arrays.asList(requestedPermissions);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // If the lookup fails, nothing matches, so every group ends up in
                        // helper.j.
                        manifestPermissions = Collections.emptyList();
                    }
                    for (String permission : helper.a_5) {
                        String[] groupPermissions;
                        // A null name expands to nothing and is then reported as missing from the
                        // manifest.
                        if (permission == null) {
                            groupPermissions = new String[0];
                        } else {
                            switch (permission) {
                                case "CALENDAR":
                                    groupPermissions = c.c.a.a.a.a;
                                    break;
                                case "CAMERA":
                                    groupPermissions = c.c.a.a.a.b;
                                    break;
                                case "CONTACTS":
                                    groupPermissions = c.c.a.a.a.c;
                                    break;
                                case "LOCATION":
                                    groupPermissions = c.c.a.a.a.d;
                                    break;
                                case "MICROPHONE":
                                    groupPermissions = c.c.a.a.a.e;
                                    break;
                                case "PHONE":
                                    // PHONE uses a different member list below API 26.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                        groupPermissions = c.c.a.a.a.g;
                                        break;
                                    }
                                    groupPermissions = c.c.a.a.a.f;
                                    break;
                                case "SENSORS":
                                    groupPermissions = c.c.a.a.a.h;
                                    break;
                                case "SMS":
                                    groupPermissions = c.c.a.a.a.i;
                                    break;
                                case "STORAGE":
                                    groupPermissions = c.c.a.a.a.j;
                                    break;
                                default:
                                    // An unknown name is treated as a single literal permission.
                                    groupPermissions = new String[]{permission};
                                    break;
                            }
                        }
                        int length = groupPermissions.length;
                        int found = 0;
                        for (int index = 0; index < length; index++) {
                            String groupPermission = groupPermissions[index];
                            // Only permissions declared in the manifest are kept, and the set
                            // drops duplicates.
                            if (manifestPermissions.contains(groupPermission)) {
                                helper.g.add(groupPermission);
                                found = 1;
                            }
                        }
                        // A group with no declared member is recorded and logged but not
                        // requested.
                        if (found == 0) {
                            helper.j.add(permission);
                            Log.e("PermissionUtils", "U should add the permission of " + permission + " in manifest.");
                        }
                    }
                    // Before API 23 permissions are granted at install time, so every declared one
                    // counts as granted.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        helper.i.addAll(helper.g);
                        helper.d();
                    } else {
                        // Each declared permission is sorted into already granted or still to
                        // request.
                        for (String permission : helper.g) {
                            (c.c.a.b.h_2.b(permission) ? helper.i : helper.h_3).add(permission);
                        }
                        if (!helper.h_3.isEmpty()) {
                            // The transparent activity is started only when something still needs
                            // asking. Otherwise d() runs at once.
                            UtilsTransActivity.u(new i_2(1), c.c.a.b.h_2.c_2.f);
                        } else {
                            helper.d();
                        }
                    }
                } else {
                    Log.w("PermissionUtils", "No permissions to request.");
                }
                // This is read immediately after this group's request has been started.
                ret = isGranted.element;
            }
        }
        return ret;
    }

    static {
        // The order here sets the request order: camera, then microphone, then storage.
        requiredPermissions = new ArrayList<>(Arrays.asList(new String[]{"CAMERA", "MICROPHONE", "STORAGE"}));
    }
}
