package app.di;

import app.audioplayer.PlayBackServiceInjection;

/**
 * No members of its own; PlayBackServiceInjector provides the service injection.
 */
public abstract class BaseServiceInjector implements PlayBackServiceInjection, qu.a_2 {
}
