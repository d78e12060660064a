package app.di;

/**
 * An empty base that only names the interfaces a fragment injector implements.
 */
public abstract class BaseFragmentInjector implements mu.c_2.d_2, qu.a_2 {
}
