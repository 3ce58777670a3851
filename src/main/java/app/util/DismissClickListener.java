package app.util;

import android.content.DialogInterface;

/**
 * A no-op click listener for dialog buttons.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * This is a shared stateless instance. The button's default dismissal is its only effect.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // nothing
    }

}
