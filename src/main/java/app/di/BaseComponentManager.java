package app.di;

/**
 * Declares no members; subclasses such as RetainedComponentFactory supply every method.
 */
public abstract class BaseComponentManager implements ku.a_2, nu.a_2.a_3, nu.c_2.c_3, qu.a_2 {
}
