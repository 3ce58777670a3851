// Shim: stands in for kotlin.jvm.internal.Ref.IntRef (value in field e).
package m.k.b;

/**
 * Shim standing in for kotlin.jvm.internal.Ref.IntRef (a mutable int shared with inner classes),
 * with its value in the field the Java files use.
 */
public final class l_2 {
    public int e;
}
