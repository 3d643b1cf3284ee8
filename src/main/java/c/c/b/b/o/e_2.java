package c.c.b.b.o;

/**
 * Declares no members of its own; all behaviour is inherited.
 */
public class e_2 extends c.c.b.b.g.b_2 {
}
