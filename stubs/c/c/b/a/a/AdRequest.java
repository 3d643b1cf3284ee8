package c.c.b.a.a;

/** Stand-in for the ad service's AdRequest (the ad library is not served): it carries nothing. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
