/*
 * Walks a fixed list of permission group names and handles each group that is not granted yet. For
 * each one it builds a PermissionUtils helper by hand and runs the request steps on it: expand the
 * group to its Android permissions, keep only those declared in the manifest, and split them into
 * granted and still to request. It then either starts the library's transparent activity or calls
 * requestCallback at once. The outcome goes to a BooleanRef that is handed to
 * PermissionResultCallback and read back after the request has been started.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TransActivityType;
import com.blankj.utilcode.util.Utils;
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
     * Holds group names, not Android permission strings; the switch below expands each one. The
     * static initializer fills it with three groups.
     */
    public static final ArrayList<String> requiredPermissions;

    /**
     * Requests every required permission group that is not granted yet.
     *
     * @param context context to use
     */
    public static final boolean requestPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean ret = false;
        for (String requiredPermission : requiredPermissions) {
            // A group that this check reports as granted is skipped entirely, and no helper is
            // built for it.
            if (!PermissionUtils.isGranted(requiredPermission)) {
                // Starts false and is read into ret once this group's request has been started or
                // finished.
                Ref.BooleanRef isGranted = new Ref.BooleanRef();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(requiredPermission, "permission");
                // One helper per group, so permissionsParam holds just this group name.
                PermissionUtils helper = new PermissionUtils(new String[]{requiredPermission});
                helper.callback = new PermissionResultCallback(isGranted, context, requiredPermission);
                helper.themeCallback = FullscreenFlagSetter.INSTANCE;
                String[] permissions = helper.permissionsParam;
                // An empty or null parameter array skips all the request steps and only logs a
                // warning.
                if (permissions != null && permissions.length > 0) {
                    // The collections are fresh for every helper. The LinkedHashSet drops repeated
                    // permissions and keeps their first-seen order.
                    helper.permissions = new LinkedHashSet<>();
                    helper.permissionsRequest = new ArrayList<>();
                    helper.permissionsGranted = new ArrayList<>();
                    helper.groupsNotInManifest = new ArrayList<>();
                    helper.permissionsDenied = new ArrayList<>();
                    String packageName = Utils.getApp().getPackageName();
                    PackageManager packageManager = Utils.getApp().getPackageManager();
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
                        // helper.groupsNotInManifest.
                        manifestPermissions = Collections.emptyList();
                    }
                    for (String permission : helper.permissionsParam) {
                        String[] groupPermissions;
                        // A null name yields an empty list, so found stays 0 and the name goes
                        // into groupsNotInManifest.
                        if (permission == null) {
                            groupPermissions = new String[0];
                        } else {
                            switch (permission) {
                                case "CALENDAR":
                                    groupPermissions = PermissionConstants.GROUP_CALENDAR;
                                    break;
                                case "CAMERA":
                                    groupPermissions = PermissionConstants.GROUP_CAMERA;
                                    break;
                                case "CONTACTS":
                                    groupPermissions = PermissionConstants.GROUP_CONTACTS;
                                    break;
                                case "LOCATION":
                                    groupPermissions = PermissionConstants.GROUP_LOCATION;
                                    break;
                                case "MICROPHONE":
                                    groupPermissions = PermissionConstants.GROUP_MICROPHONE;
                                    break;
                                case "PHONE":
                                    // On versions below O, PHONE expands to its own separate
                                    // permission list.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                        groupPermissions = PermissionConstants.GROUP_PHONE_BELOW_O;
                                        break;
                                    }
                                    groupPermissions = PermissionConstants.GROUP_PHONE;
                                    break;
                                case "SENSORS":
                                    groupPermissions = PermissionConstants.GROUP_SENSORS;
                                    break;
                                case "SMS":
                                    groupPermissions = PermissionConstants.GROUP_SMS;
                                    break;
                                case "STORAGE":
                                    groupPermissions = PermissionConstants.GROUP_STORAGE;
                                    break;
                                default:
                                    // An unknown name is treated as a single permission string.
                                    groupPermissions = new String[]{permission};
                                    break;
                            }
                        }
                        int length = groupPermissions.length;
                        // A flag, not a count: it is set to 1 when any member of the group is
                        // declared. A group with only one declared permission still counts as
                        // found, and only that permission is added.
                        int found = 0;
                        for (int index = 0; index < length; index++) {
                            String groupPermission = groupPermissions[index];
                            if (manifestPermissions.contains(groupPermission)) {
                                helper.permissions.add(groupPermission);
                                found = 1;
                            }
                        }
                        // A group with no declared member is recorded and logged, and none of its
                        // permissions are requested.
                        if (found == 0) {
                            helper.groupsNotInManifest.add(permission);
                            Log.e("PermissionUtils", "U should add the permission of " + permission + " in manifest.");
                        }
                    }
                    // Below M there are no runtime requests; declared permissions are granted at
                    // install, so every kept permission counts as granted.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        helper.permissionsGranted.addAll(helper.permissions);
                        helper.requestCallback();
                    } else {
                        // Each kept permission goes into exactly one of the two lists, depending
                        // on its current grant state.
                        for (String permission : helper.permissions) {
                            (PermissionUtils.isGranted(permission) ? helper.permissionsGranted : helper.permissionsRequest).add(permission);
                        }
                        if (!helper.permissionsRequest.isEmpty()) {
                            // The transparent activity is started only when something still needs
                            // asking. Otherwise requestCallback() runs at once.
                            UtilsTransActivity.start(new TransActivityType(1), PermissionUtils.PermissionActivityImpl.INSTANCE);
                        } else {
                            helper.requestCallback();
                        }
                    }
                } else {
                    Log.w("PermissionUtils", "No permissions to request.");
                }
                // This is overwritten for each group not granted, so the return value comes from
                // the last such group.
                ret = isGranted.element;
            }
        }
        // False when every group was already granted, since the loop then never assigns ret.
        return ret;
    }

    static {
        requiredPermissions = new ArrayList<>(Arrays.asList(new String[]{"CAMERA", "MICROPHONE", "STORAGE"}));
    }
}
