/*
 * Abstract activity component combining MainActivityInjector with Hilt's view-model creator and
 * default-factory entry points. ViewModelKeyModule extends it and supplies their methods.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseMainActivityInjector implements ActivityComponent, MainActivityInjector,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
}
