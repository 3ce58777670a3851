// Stand-in for the ads SDK's ad listener base class: every callback does nothing. AdWrapper names
// them: p(errorCode) failed to load, x() loaded, w() clicked, e() closed; C, q, u are the others.
// It does no network work.
package c.h.b.b.a;

public abstract class c_2 {

    public void C() {
    }

    public void e() {
    }

    public void p(int errorCode) {
    }

    public void q() {
    }

    public void u() {
    }

    public void w() {
    }

    public void x() {
    }
}
