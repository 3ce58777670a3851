// Stand-in for the in-app billing library's client base class; d is the client.
// It does no network work.
package c.b.a.a;

public abstract class c_2 {

    // Whether the client is connected and ready.
    public abstract boolean a();
}
