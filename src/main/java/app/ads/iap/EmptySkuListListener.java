package app.ads.iap;

import java.util.List;

/**
 * A listener for the first query of the in-app purchase details which ignores the result. The
 * query itself fills the offline cache for later queries.
 */

public final class EmptySkuListListener extends m.k.b.i_2 implements m.k.a.l_2<List<? extends c.b.a.a.j_2>, m.g_2> {

    public static final EmptySkuListListener instance = new EmptySkuListListener();

    @Override
    public final m.g_2 e(List<? extends c.b.a.a.j_2> it) {
        m.k.b.h_2.e(it, "it");
        return m.g_2.a;
    }

    public EmptySkuListListener() {
        super(1);
    }
}
