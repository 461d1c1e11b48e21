package app.component;

/**
 * Declares no members. All of its methods come from the listed interfaces.
 */
public abstract class FragmentComponent implements g.a.b.c.b, g.a.b.d.e.a.a_2, g.a.b.d.e.b.d_2, g.a.c.a {
}
