/*
 * Shows in-app products as cards in a RecyclerView, one per entry of skuDetailsList in list order.
 * Each bind fills title, price and an empty status from the product details, then applies the
 * first SkuInfo whose sku matches for icon and text color, and finally checks purchaseList for a
 * matching product. A plain card forwards clicks through SkuClickListener to onItemClick; a
 * purchased card shows "Purchased" and its listener is replaced by AlreadyPurchasedClickListener,
 * which only shows a toast. Both listeners reach the adapter through SkuViewHolder.adapter.
 */
package app.ads.iap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;

import com.bumptech.glide.Glide;
import com.belravio.quick.folder.camera.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import utils.FileUtils;

/**
 * The adapter for the RecyclerView to display the original data of in-app purchases from Google Play
 * combined with the app's own data about them.
 *
 * A product can also be already purchased by the current user so we display this state too.
 *
 * @param context           The context used to inflate views and load images
 * @param itemClickListener This callback is called when an item in the list is clicked, so the
 *                          adapter itself does not handle the purchase.
 */
public final class SkuListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the row count and order; positions given to onBindViewHolder index into it.
     */
    public final List<c.b.a.a.j_2> skuDetailsList;
    public final Function1<c.b.a.a.j_2, Unit> onItemClick;
    /**
     * Products matched here by a() are shown as purchased.
     */
    public final List<c.b.a.a.h_2> purchaseList;
    public final Context context;
    /**
     * App-side data per product; entries whose sku matches no product are never used.
     */
    public final List<SkuInfo> skuDataList;

    /**
     * Views are recycled, so the click listener and status text are set on every bind before any
     * match; without this a recycled card could keep the "Purchased" text or the toast listener of
     * another product.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        c.b.a.a.j_2 skuDetails = this.skuDetailsList.get(position);
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((CardView) view.findViewById(ViewIds.cvItem)).setOnClickListener(new SkuClickListener((SkuViewHolder) holder, skuDetails));
        view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.tvTitle);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTitle");
        // The title comes from the product JSON's title field; optString yields an empty string
        // when it is absent, which trimSkuDetailsTitle returns unchanged.
        textView.setText(trimSkuDetailsTitle(skuDetails.b.optString("title")));
        view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView2 = (TextView) view.findViewById(ViewIds.tvPrice);
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvPrice");
        textView2.setText(skuDetails.b.optString("price"));
        view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView3 = (TextView) view.findViewById(ViewIds.tvStatus);
        Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tvStatus");
        textView3.setText("");

        // Apply the app's own data for this product: icon and text color
        for (SkuInfo skuMetadata : this.skuDataList) {
            // Matches skuDetails.a() against skuMetadata.sku; the break after the first match
            // means later duplicates are ignored.
            if (!Intrinsics.areEqual(skuDetails.a(), skuMetadata.sku)) {
                continue;
            }
            Number iconResId = skuMetadata.iconResId;

            // A null iconResId or textColor leaves that part of the card as it is.
            if (iconResId != null) {
                Integer iconRes = iconResId.intValue();
                view = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                Glide.with(this.context).load(iconRes).into((ImageView) view.findViewById(ViewIds.ivLogo));
            }

            if (skuMetadata.textColor != null) {
                view = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                TextView textView5 = (TextView) view.findViewById(ViewIds.tvTitle);
                // Color.parseColor throws IllegalArgumentException for an unparsable color string.
                textView5.setTextColor(Color.parseColor(skuMetadata.textColor));
            }

            if (skuMetadata.textColor != null) {
                view = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                TextView textView6 = (TextView) view.findViewById(ViewIds.tvPrice);
                textView6.setTextColor(Color.parseColor(skuMetadata.textColor));
            }

            if (skuMetadata.textColor != null) {
                view = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                TextView textView7 = (TextView) view.findViewById(ViewIds.tvStatus);
                textView7.setTextColor(Color.parseColor(skuMetadata.textColor));
            }
            break;
        }

        // Runs after the metadata loop, so a purchased card keeps its icon and colors and only
        // gains the status and the new listener; a purchase matches when its a() equals the
        // product's a().
        for (c.b.a.a.h_2 purchase : this.purchaseList) {
            if (!Intrinsics.areEqual(skuDetails.a(), purchase.a())) {
                continue;
            }
            view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView9 = (TextView) view.findViewById(ViewIds.tvStatus);
            Intrinsics.checkNotNullExpressionValue(textView9, "itemView.tvStatus");
            textView9.setText("Purchased");
            view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The status view is shown only here, for purchased products.
            FileUtils.Companion.show((TextView) view.findViewById(ViewIds.tvStatus));
            view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ((CardView) view.findViewById(ViewIds.cvItem)).setOnClickListener(new AlreadyPurchasedClickListener((SkuViewHolder) holder));
            break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View cell = LayoutInflater.from(this.context).inflate(R.layout.item_iap, parent, false);
        Intrinsics.checkNotNullExpressionValue(cell, "LayoutInflater.from(cont\u2026.item_iap, parent, false)");
        return new SkuViewHolder(cell);
    }

    @Override
    public int getItemCount() {
        return this.skuDetailsList.size();
    }

    /**
     * The lists are kept as passed, not copied, so later binds see any changes the caller makes to
     * them.
     */
    public SkuListAdapter(Context context, List<? extends c.b.a.a.j_2> skuDetailsList, List<? extends c.b.a.a.h_2> purchaseList, List<SkuInfo> skuDataList, Function1<? super c.b.a.a.j_2, Unit> itemClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(skuDetailsList, "skuDetailsList");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        Intrinsics.checkNotNullParameter(skuDataList, "skuDataList");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.context = context;
        this.skuDetailsList = (List<c.b.a.a.j_2>) skuDetailsList;
        this.purchaseList = (List<c.b.a.a.h_2>) purchaseList;
        this.skuDataList = skuDataList;
        this.onItemClick = (Function1<c.b.a.a.j_2, Unit>) itemClickListener;
    }

    /**
     * Inner, not static, so each holder carries the adapter that created it; onBindViewHolder
     * casts holders to this type, which holds because onCreateViewHolder creates only
     * SkuViewHolder.
     */
    public final class SkuViewHolder extends RecyclerView.ViewHolder {

        // Lets the click listeners reach the adapter of this holder
        public final SkuListAdapter adapter = SkuListAdapter.this;

        public SkuViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }


    /**
     * Cuts the trailing bracketed part and the two characters before it from the end of the title.
     */
    private final String trimSkuDetailsTitle(String skuDetailsTitle) {
        Intrinsics.checkNotNullParameter(skuDetailsTitle, "skuDetailsTitle");
        // Starts at the full length, so a title whose brackets never balance is returned whole.
        int endOfArtistName = skuDetailsTitle.length();
        StringBuilder reversedBuilder = new StringBuilder(skuDetailsTitle);
        String reversedTitle = reversedBuilder.reverse().toString();
        Intrinsics.checkNotNullExpressionValue(reversedBuilder, "StringBuilder(this).reverse()");
        int captionBrachetDiff = 0;
        int i = 0;
        // Walks the reversed title with a bracket depth: ')' adds one, '(' subtracts one, and the
        // scan stops at the first character after which the depth is zero. For "Gold (My App)",
        // length 13, the depth returns to zero at i = 7 on '(', giving 13 - 7 - 2 = 4 and "Gold".
        // A title not ending in ')' stops at i = 0, so its last two characters are dropped.
        while (i < reversedTitle.length()) {
            int captionBrachetDiff2;
            char c = reversedTitle.charAt(i);
            if (c == ')') {
                captionBrachetDiff2 = captionBrachetDiff + 1;
            } else if (c == '(') {
                captionBrachetDiff2 = captionBrachetDiff - 1;
            } else {
                captionBrachetDiff2 = captionBrachetDiff;
            }
            if (captionBrachetDiff2 == 0) {
                endOfArtistName = (skuDetailsTitle.length() - i) - 2;
                break;
            }
            i++;
            captionBrachetDiff = captionBrachetDiff2;
        }
        String s2 = skuDetailsTitle.substring(0, endOfArtistName);
        Intrinsics.checkNotNullExpressionValue(s2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return s2;
    }
}
