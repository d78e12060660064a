package app.di;

/**
 * Carries the application component and retained factory for building view model components.
 */
public final class ViewModelComponentBuilder implements lu.a_2 {
    public ViewModelComponentBuilder(AppComponent appComponent, RetainedComponentFactory retainedComponentFactory) {
        super();

        component = appComponent;
        factory = retainedComponentFactory;
    }

    public final AppComponent component;

    public final RetainedComponentFactory factory;
}
