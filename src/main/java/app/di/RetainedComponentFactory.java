package app.di;

public final class RetainedComponentFactory extends BaseComponentManager {
    public RetainedComponentFactory(AppComponent appComponent) {
        super();

        component = appComponent;
        // The raw provider creates a new mu.f_2 on every call; b() only reads through
        // retainedComponentProvider.
        var newInstanceProvider = new NewInstanceProvider<ju.a_2>();
        retainedComponentProvider = ru.b_2.a(newInstanceProvider);
    }

    /**
     * Lets a() give this same factory to every holder it creates.
     */
    public final RetainedComponentFactory selfReference = this;

    public final AppComponent component;

    public final ru.d_2<ju.a_2> retainedComponentProvider;

    @Override
    public final ScopedComponentHolder a() {
        RetainedComponentFactory retainedComponentFactory = selfReference;
        AppComponent appComponent = component;

        return new ScopedComponentHolder(appComponent, retainedComponentFactory);
    }

    @Override
    public final ju.a_2 b() {
        return retainedComponentProvider.get();
    }

    public static final class NewInstanceProvider<T> implements ru.d_2<T> {
        @Override
        public final T get() {
            // Unchecked cast: the object is always mu.f_2 whatever T is, so T must be a type that
            // mu.f_2 satisfies.
            return (T) new mu.f_2();
        }
    }
}
