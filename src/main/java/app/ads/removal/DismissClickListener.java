/*
 * A shared listener for dialog buttons that does nothing; the AlertDialog closes itself when the
 * button is pressed.
 */
package app.ads.removal;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public static final DismissClickListener INSTANCE = new DismissClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
