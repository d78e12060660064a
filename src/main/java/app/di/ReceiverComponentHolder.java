package app.di;

/**
 * Keeps the application component passed at construction; the field is final.
 */
public final class ReceiverComponentHolder {
    public ReceiverComponentHolder(AppComponent appComponent) {
        super();

        component = appComponent;
    }

    public final AppComponent component;
}
