// Replacement, written from its callers, for the utility library's transparent permission
// activity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * Replacement for the utility library's transparent activity (declared translucent in the
 * manifest) that asks for runtime permissions: started by {@link #start}, it hands its creation
 * and the answer to the given delegate (PermissionUtils.PermissionActivityImpl), which asks for
 * the current request's permissions, sorts the answer and finishes it.
 */
public class UtilsTransActivity extends Activity {
    private static final String EXTRA_TYPE = "type";
    private static PermissionUtils.PermissionActivityImpl delegate;

    /** Starts the activity from the Application, in a new task. */
    public static void start(TransActivityType type, PermissionUtils.PermissionActivityImpl activityDelegate) {
        delegate = activityDelegate;
        Application application = Utils.getApp();
        Intent intent = new Intent(application, UtilsTransActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, type.type);
        activityDelegate.tagRequest(intent);
        application.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreated(this, getIntent().getIntExtra(EXTRA_TYPE, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        delegate.onRequestPermissionsResult(this, permissions, grantResults);
    }
}
