/*
 * Dialog button listener whose onClick does nothing; it holds no state, so every dialog can reuse
 * the single INSTANCE.
 */
package app.filebrowser;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
