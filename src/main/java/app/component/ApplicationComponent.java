package app.component;

/**
 * Implements ApplicationInjector, the type that BaseApplication.onCreate casts its component to.
 */
public abstract class ApplicationComponent implements ApplicationInjector, g.a.b.d.e.b.b_2, g.a.c.a {
}
