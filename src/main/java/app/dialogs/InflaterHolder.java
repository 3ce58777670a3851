package app.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;

import m.k.b.h_2;

/**
 * Lint warning for inflating without a parent view is suppressed here.
 */
@SuppressLint({"InflateParams"})
public final class InflaterHolder {
    public final Context context;

    public InflaterHolder(Context context) {
        h_2.e(context, "context");
        this.context = context;
    }
}
