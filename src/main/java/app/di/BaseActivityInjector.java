package app.di;

import app.di2.AuthDependencies;

/**
 * Adds no members; it groups application injection, auth dependencies and component interfaces.
 */
public abstract class BaseActivityInjector implements ApplicationInjector, AuthDependencies, nu.c_2.a_2, nu.g_2.a_2, qu.a_2 {
}
