package app.component;

/**
 * Declares no members. All of its methods come from the listed interfaces.
 */
public abstract class ViewComponent implements g.a.b.c.d_2, g.a.b.d.d.c.b, g.a.c.a {
}
