/*
 * Dialog button listener that opens the privacy policy web page with the holder's Context,
 * whichever button it is attached to.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PolicyClickListener implements DialogInterface.OnClickListener {
    public final ContextHolder owner;

    public PolicyClickListener(ContextHolder contextHolder) {
        this.owner = contextHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.owner.context;
        // A VIEW action with an https URI lets the system choose a handler; startActivity throws
        // if no activity can open it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://policy.example/pp-tc/privacy-policy.html"));
        context.startActivity(intent);
    }
}
