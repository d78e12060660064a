/*
 * View-model component builder that records a SavedStateHandle. On each build() it passes that
 * handle, with the shared AppComponent and retained factory, to a new ViewModelFactoryModule.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public ViewModelComponentBuilder(AppComponent appComponent, RetainedComponentFactory retainedComponentFactory) {
        super();

        component = appComponent;
        factory = retainedComponentFactory;
    }

    public final AppComponent component;

    public final RetainedComponentFactory factory;

    /**
     * Stays null unless savedStateHandle() is called before build(); a later call replaces the
     * earlier handle.
     */
    private SavedStateHandle savedStateHandle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is not stored and has no effect on what build() returns.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelFactoryModule(component, factory, savedStateHandle);
    }
}
