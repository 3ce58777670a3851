// Replacement, written from its callers, for the utility library's permission request.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement for the utility library's permission request: one request for the permission groups
 * (or single permissions) given to the constructor. The caller fills the sets below and, when
 * something is still to ask, starts the transparent activity ({@link UtilsTransActivity}) with the
 * delegate {@link PermissionActivityImpl#INSTANCE}; the activity asks for
 * {@link #permissionsRequest}, sorts the answers into {@link #permissionsGranted} /
 * {@link #permissionsDenied} and {@link #requestCallback()} reports them to {@link #callback}.
 */
public final class PermissionUtils {

    /** Told the outcome of a request. */
    public interface ResultCallback {
        /** allGranted: nothing was denied and no group is missing from the manifest. */
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    /** Applied to the transparent activity before it asks. */
    public interface ThemeCallback {
        void onActivityCreate(Activity activity);
    }

    /** The helper built last: the one that starts the transparent activity next. */
    static PermissionUtils current;

    /** The permission group names (or permissions) to ask for. */
    public final String[] permissionsParam;
    public ResultCallback callback;
    public ThemeCallback themeCallback;
    /** The permissions of those groups that the manifest declares. */
    public Set<String> permissions;
    /** Still to ask. */
    public List<String> permissionsRequest;
    /** Granted. */
    public List<String> permissionsGranted;
    /** Groups none of whose permissions the manifest declares. */
    public List<String> groupsNotInManifest;
    /** Denied. */
    public List<String> permissionsDenied;

    public PermissionUtils(String[] groups) {
        this.permissionsParam = groups;
        current = this;
    }

    /** Whether every permission of the named group (or the single named permission) is granted. */
    public static boolean isGranted(String name) {
        String[] permissions;
        switch (name) {
            case "CALENDAR":
                permissions = PermissionConstants.GROUP_CALENDAR;
                break;
            case "CAMERA":
                permissions = PermissionConstants.GROUP_CAMERA;
                break;
            case "CONTACTS":
                permissions = PermissionConstants.GROUP_CONTACTS;
                break;
            case "LOCATION":
                permissions = PermissionConstants.GROUP_LOCATION;
                break;
            case "MICROPHONE":
                permissions = PermissionConstants.GROUP_MICROPHONE;
                break;
            case "PHONE":
                permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? PermissionConstants.GROUP_PHONE_BELOW_O : PermissionConstants.GROUP_PHONE;
                break;
            case "SENSORS":
                permissions = PermissionConstants.GROUP_SENSORS;
                break;
            case "SMS":
                permissions = PermissionConstants.GROUP_SMS;
                break;
            case "STORAGE":
                permissions = PermissionConstants.GROUP_STORAGE;
                break;
            default:
                permissions = new String[]{name};
                break;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Reports the granted and denied permissions to the callback. */
    public void requestCallback() {
        callback.onResult(permissionsDenied.isEmpty() && groupsNotInManifest.isEmpty(), permissionsGranted, permissionsDenied);
    }

    /**
     * What the transparent activity does for a request: UtilsTransActivity calls it when it is
     * started, created and answered.
     */
    public static final class PermissionActivityImpl {
        public static final PermissionActivityImpl INSTANCE = new PermissionActivityImpl();

        private static final String EXTRA_REQUEST = "request";
        private static final Map<Integer, PermissionUtils> requests = new HashMap<>();
        private static int lastRequest;

        private PermissionActivityImpl() {
        }

        /** Ties the activity being started to the helper built last (each start has its own). */
        public void tagRequest(Intent intent) {
            lastRequest++;
            requests.put(lastRequest, current);
            intent.putExtra(EXTRA_REQUEST, lastRequest);
        }

        /** On creation: applies the helper's activity setter, then asks for its permissions. */
        public void onCreated(Activity activity, int requestCode) {
            PermissionUtils helper = requests.get(activity.getIntent().getIntExtra(EXTRA_REQUEST, 0));
            helper.themeCallback.onActivityCreate(activity);
            activity.requestPermissions(helper.permissionsRequest.toArray(new String[0]), requestCode);
        }

        /** On the answer: sorts it into granted and denied, reports, and closes the activity. */
        public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
            PermissionUtils helper = requests.remove(activity.getIntent().getIntExtra(EXTRA_REQUEST, 0));
            for (int index = 0; index < permissions.length; index++) {
                (grantResults[index] == PackageManager.PERMISSION_GRANTED ? helper.permissionsGranted : helper.permissionsDenied).add(permissions[index]);
            }
            helper.requestCallback();
            activity.finish();
        }
    }
}
