package c.c.b.a.a.r;

/** Stand-in for the ad service's ad metadata listener (the ad library is not served); never called. */
public abstract class a_2 {
    public abstract void a();
}
