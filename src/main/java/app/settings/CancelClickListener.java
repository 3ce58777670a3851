package app.settings;

import android.content.DialogInterface;

/**
 * A no-op click listener for the "Cancel" button.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    /**
     * This is a shared stateless instance, because the button click itself closes the dialog.
     */
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // nothing
    }

}
