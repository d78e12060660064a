/*
 * Abstract type with no members of its own. It merges ApplicationInjector, AuthDependencies and
 * Hilt's retained-activity and service builder entry points, so one component object can be cast
 * to each of them.
 */
package app.di;

import app.di2.AuthDependencies;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityInjector implements ApplicationInjector, AuthDependencies,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
