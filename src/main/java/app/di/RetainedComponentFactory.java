package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class RetainedComponentFactory extends BaseComponentManager {
    public RetainedComponentFactory(AppComponent appComponent) {
        super();

        component = appComponent;
        // The raw provider creates a new RetainedLifecycleImpl on every call; getActivityRetainedLifecycle() only reads through
        // retainedComponentProvider.
        var newInstanceProvider = new NewInstanceProvider<ActivityRetainedLifecycle>();
        retainedComponentProvider = AppComponent.single(newInstanceProvider);
    }

    /**
     * Lets activityComponentBuilder() give this same factory to every holder it creates.
     */
    public final RetainedComponentFactory selfReference = this;

    public final AppComponent component;

    public final Provider<ActivityRetainedLifecycle> retainedComponentProvider;

    @Override
    public final ScopedComponentHolder activityComponentBuilder() {
        RetainedComponentFactory retainedComponentFactory = selfReference;
        AppComponent appComponent = component;

        return new ScopedComponentHolder(appComponent, retainedComponentFactory);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedComponentProvider.get();
    }

    public static final class NewInstanceProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast: the object is always RetainedLifecycleImpl whatever T is, so T must be a
            // type that RetainedLifecycleImpl satisfies.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
