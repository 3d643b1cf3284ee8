package c.c.b.a.a;

/** Stand-in for the ad service's AdListener (the ad library is not served). */
public abstract class AdListener extends c_2 {
}
