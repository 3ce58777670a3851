// Replacement, written from its callers, for the image viewer library's page listener.
package c.k.a.f;

/**
 * Part of the image viewer replacement (c.k.a.h.c.a): told the new position when the viewer
 * changes page.
 */
public interface a {
    void a(int position);
}
