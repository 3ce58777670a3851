/*
 * Stateless dialog button listener that does nothing; any dialog can share the one INSTANCE.
 */
package app.filebrowser;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    public CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
