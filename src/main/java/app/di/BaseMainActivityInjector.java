package app.di;

/**
 * A base with no members that combines activity injection with the component interfaces.
 */
public abstract class BaseMainActivityInjector implements MainActivityInjector, mu.a_2, mu.e, qu.a_2 {
}
