package c.c.b.b.g;

/** Stand-in for an unnamed library base class of c.c.b.b.o.e_2 (not served): empty. */
public class b_2 {
}
