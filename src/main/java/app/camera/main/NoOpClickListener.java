/*
 * A shared dialog button listener that does nothing, used where pressing the button only needs to
 * dismiss the dialog.
 */
package app.camera.main;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
    }
}
