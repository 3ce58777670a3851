package app.util;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import kotlin.jvm.internal.Ref;

import utils.FileUtils;

/**
 * Receives the answer to one permission group's request and records in the flag whether all of
 * it was granted.
 */
public final class PermissionResultCallback implements PermissionUtils.ResultCallback {
    public final Ref.BooleanRef isGranted;
    public final Context context;
    public final String permission;

    public PermissionResultCallback(Ref.BooleanRef isGranted, Context context, String permission) {
        this.isGranted = isGranted;
        this.context = context;
        this.permission = permission;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        this.isGranted.element = allGranted;
        FileUtils.Companion.log("permission " + this.permission + " granted: " + allGranted);
    }
}
