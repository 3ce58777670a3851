package app.ads.iap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A listener for the first query of the in-app purchase details which ignores the result. The
 * query itself fills the offline cache for later queries.
 */

public final class EmptySkuListListener extends Lambda<Unit> implements Function1<List<? extends c.b.a.a.j_2>, Unit> {

    public static final EmptySkuListListener instance = new EmptySkuListListener();

    @Override
    public final Unit invoke(List<? extends c.b.a.a.j_2> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public EmptySkuListListener() {
        super(1);
    }
}
