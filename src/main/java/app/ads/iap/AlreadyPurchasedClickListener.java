package app.ads.iap;

import android.view.View;
import android.widget.Toast;

/**
 * Handles the click on a SkuDetails view object which is one particular in-app purchase product
 * from Google Play Store.
 * Toasts a message for user that the item is already purchased by them.
 *
 * @param viewHolder The internal holder for RecyclerView items
 */
public final class AlreadyPurchasedClickListener implements View.OnClickListener {

    public final SkuListAdapter.SkuViewHolder viewHolder;

    public AlreadyPurchasedClickListener(SkuListAdapter.SkuViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(viewHolder.adapter.context, "You already purchased this item.", Toast.LENGTH_SHORT).show();
    }
}
