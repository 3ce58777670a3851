package app.dialogs;

import android.content.Context;

import m.k.b.h_2;

/**
 * Keeps the context given at construction for dialog click handlers.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        h_2.e(context, "context");
        this.context = context;
    }
}
