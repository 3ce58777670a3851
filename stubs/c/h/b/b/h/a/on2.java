// Stand-in for the ads SDK's settings manager (a singleton). It does no network work: it only
// keeps its state. b(Context) gives it the service handle c_4, whose calls only keep what they get.
package c.h.b.b.h.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

public final class on2 {

    private static on2 instance;

    public final Object b = new Object();
    public Handle c_4;
    public boolean d;
    public boolean e;
    public com.google.android.gms.ads.RequestConfiguration g = new com.google.android.gms.ads.RequestConfiguration(-1, -1, null, new ArrayList<String>(), null);
    public rn2 h;

    public static synchronized on2 c() {
        if (instance == null) {
            instance = new on2();
        }
        return instance;
    }

    // The SDK version.
    public String a() {
        return "19.3.0";
    }

    public void b(Context context) {
        if (c_4 == null) {
            c_4 = new Handle();
        }
    }

    public static final class Handle {

        public l_2 configuration;
        public cb adapterCreator;
        public boolean initialized;
        public IObjectWrapper initializationListener;

        public void Y4(l_2 configuration) throws RemoteException {
            this.configuration = configuration;
        }

        public void c6(cb adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void W() throws RemoteException {
            initialized = true;
        }

        public void c8(String appId, IObjectWrapper initializationListener) throws RemoteException {
            this.initializationListener = initializationListener;
        }
    }
}
