/*
 * Activity component builder created by RetainedComponentFactory.activityComponentBuilder(). It
 * ignores the activity, and each build() returns a new ViewModelKeyModule holding the same
 * AppComponent and retained factory.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ScopedComponentHolder implements ActivityComponentBuilder {

    public ScopedComponentHolder(AppComponent component, RetainedComponentFactory factory) {
        this.component = component;
        this.factory = factory;
    }

    public final AppComponent component;

    public final RetainedComponentFactory factory;

    @Override
    public ScopedComponentHolder activity(Activity activity) {
        // The activity argument is not kept; build() reads only the two fields.
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ViewModelKeyModule(component, factory);
    }
}
