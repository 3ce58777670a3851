// Replacement, written from its callers, for the utility library's transparent permission
// activity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import c.c.a.b.f_2;
import c.c.a.b.h_2;
import c.c.a.b.i_2;

/**
 * Replacement for the utility library's transparent activity (declared translucent in the
 * manifest) that asks for runtime permissions: started by {@link #u}, it hands its creation and
 * the answer to the given delegate (h_2.c_2), which asks for the current request's permissions,
 * sorts the answer and finishes it.
 */
public class UtilsTransActivity extends Activity {
    private static final String EXTRA_TYPE = "type";
    private static h_2.c_2 delegate;

    /** Starts the activity from the Application, in a new task. */
    public static void u(i_2 type, h_2.c_2 activityDelegate) {
        delegate = activityDelegate;
        Application application = f_2.f_3.P();
        Intent intent = new Intent(application, UtilsTransActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, type.a);
        activityDelegate.a(intent);
        application.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.b(this, getIntent().getIntExtra(EXTRA_TYPE, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        delegate.c(this, permissions, grantResults);
    }
}
