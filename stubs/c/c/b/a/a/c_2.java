package c.c.b.a.a;

/**
 * Stand-in for the ad service's listener base class (the ad library is not served). The ad
 * stand-ins never load an ad, so none of these callbacks is ever called.
 */
public abstract class c_2 {
    public void s(int errorCode) {
    }

    public void D() {
    }

    public void r() {
    }
}
