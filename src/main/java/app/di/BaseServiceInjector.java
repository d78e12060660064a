/*
 * Abstract service component adding PlayBackServiceInjection; PlayBackServiceInjector extends it
 * and implements injectPlayBackService.
 */
package app.di;

import app.audioplayer.PlayBackServiceInjection;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseServiceInjector implements ServiceComponent, PlayBackServiceInjection, GeneratedComponent {
}
