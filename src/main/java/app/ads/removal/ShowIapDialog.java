/*
 * Builds and shows the Remove Ads dialog once the purchase list arrives. It inflates
 * R.layout.dialog_iap and lays out the SKU RecyclerView as a grid with the owner's spanCount
 * columns. It binds a SkuListAdapter to the queried SKU details, the purchases and
 * AdsManager.skuDataList, and gives the adapter a SkuSelectionHandler for starting purchases.
 */
package app.ads.removal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.ads.iap.SkuListAdapter;
import com.belravio.quick.folder.camera.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowIapDialog extends Lambda<Unit> implements Function1<List<? extends c.b.a.a.h_2>, Unit> {
  public final SkuQueryHandler owner;
  public final List skuList;

  /**
   * SkuQueryHandler creates this object only when its SKU details list is non-empty, so skuList
   * always has at least one entry.
   */
  public ShowIapDialog(SkuQueryHandler queryHandler, List list) {
    super(1);
    owner = queryHandler;
    skuList = list;
  }

  @Override
  public Unit invoke(List<? extends c.b.a.a.h_2> list) {
    List<? extends c.b.a.a.h_2> list2 = list;
    Intrinsics.checkNotNullParameter(list2, "purchaseList");
    Activity activity = owner.manager.activity;
    View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_iap, null);
    ((RecyclerView) inflate.findViewById(ViewIds.rvSkuList))
        .setLayoutManager(
            new GridLayoutManager(owner.manager.activity, owner.spanCount));
    RecyclerView rv = (RecyclerView) inflate.findViewById(ViewIds.rvSkuList);
    AdsManager adsManager = owner.manager;
    rv.setAdapter(new SkuListAdapter(adsManager.activity,
        skuList, list2, adsManager.skuDataList,
        new SkuSelectionHandler(this, list2)));
    AdsManager adsManager2 = owner.manager;
    // A null themeResId, which is the constructor default for mask bit 0x10, falls back to the
    // activity's default dialog theme.
    AlertDialog.Builder builder = adsManager2.themeResId != null
        ? new AlertDialog.Builder(adsManager2.activity,
        adsManager2.themeResId.intValue()) : new AlertDialog.Builder(adsManager2.activity);
    builder.setTitle("Remove Ads");
    builder.setView(inflate);
    DismissClickListener aCallback = DismissClickListener.INSTANCE;
    // Close only dismisses the dialog, because its listener does nothing.
    builder.setPositiveButton("Close", aCallback);
    builder.create().show();
    return Unit.INSTANCE;
  }
}
