// Stand-in for the ads SDK's object wrapper: it only keeps the wrapped object.
// It does no network work.
package c.h.b.b.f;

public final class b<T> {

    public final T a;

    public b(T a) {
        this.a = a;
    }
}
