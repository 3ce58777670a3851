// Shim: stands in for kotlin.jvm.internal.Ref.BooleanRef (value in field e).
package m.k.b;

/**
 * Shim standing in for kotlin.jvm.internal.Ref.BooleanRef (a mutable boolean shared with a
 * callback), with its value in the field the Java files use.
 */
public final class k_2 {
    public boolean e;
}
