// Stand-in for the in-app billing library's acknowledge-purchase parameters: a is the purchase token.
// It does no network work.
package c.b.a.a;

public final class a {

    public String a;
}
