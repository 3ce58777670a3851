package app.ads.iap;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the click on one particular SkuDetails item, which is one in-app purchase product from
 * Google Play Store, and passes it to the adapter's item click listener.
 *
 * @param viewHolder The internal holder for RecyclerView items
 * @param skuDetails The data for one particular IAP product which was clicked.
 */

public final class SkuClickListener implements View.OnClickListener {

    public final SkuListAdapter.SkuViewHolder viewHolder;
    public final c.b.a.a.j_2 sku;

    public SkuClickListener(SkuListAdapter.SkuViewHolder viewHolder, c.b.a.a.j_2 sku) {
        this.viewHolder = viewHolder;
        this.sku = sku;
    }

    @Override
    public final void onClick(View view) {
        SkuListAdapter adapter = this.viewHolder.adapter;
        Function1<c.b.a.a.j_2, Unit> clickEvent = adapter.onItemClick;
        clickEvent.invoke(sku);
    }
}
