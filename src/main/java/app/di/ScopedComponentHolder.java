package app.di;

/**
 * Pairs the application component with the factory that created this holder.
 */
public final class ScopedComponentHolder {

    public ScopedComponentHolder(AppComponent component, RetainedComponentFactory factory) {
        this.component = component;
        this.factory = factory;
    }

    public final AppComponent component;

    public final RetainedComponentFactory factory;
}
