package app.di;

/**
 * Holds the application component passed in; the reference never changes.
 */
public final class SingletonHolder {
    public SingletonHolder(AppComponent appComponent) {
        super();

        component = appComponent;
    }

    public final AppComponent component;
}
