/*
 * Service component builder that ignores the service passed in. Each build() returns a new
 * PlayBackServiceInjector that shares the one AppComponent.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ReceiverComponentHolder implements ServiceComponentBuilder {
    public ReceiverComponentHolder(AppComponent appComponent) {
        super();

        component = appComponent;
    }

    public final AppComponent component;

    @Override
    public ReceiverComponentHolder service(Service service) {
        // The service argument is dropped; build() uses only the AppComponent.
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new PlayBackServiceInjector(component);
    }
}
