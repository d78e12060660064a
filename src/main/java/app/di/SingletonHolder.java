/*
 * Retained-activity component builder that ignores the saved-state holder. Each build() returns a
 * new RetainedComponentFactory over the shared AppComponent.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class SingletonHolder implements ActivityRetainedComponentBuilder {
    public SingletonHolder(AppComponent appComponent) {
        super();

        component = appComponent;
    }

    public final AppComponent component;

    @Override
    public SingletonHolder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each call yields a separate factory, and with it a separate retained lifecycle provider.
        return new RetainedComponentFactory(component);
    }
}
