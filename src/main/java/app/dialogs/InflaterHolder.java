/*
 * Wraps a Context that must not be null; the constructor throws on null before storing it.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns off the lint warning about inflating layouts with a null parent view.
 */
@SuppressLint({"InflateParams"})
public final class InflaterHolder {
    public final Context context;

    public InflaterHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
