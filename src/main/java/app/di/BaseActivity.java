package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * An activity that injects its dependencies when the activity context has become available.
 */
public abstract class BaseActivity extends ComponentActivity implements qu.b_2 {

    public volatile nu.a_2 componentManager;

    public final Object lock;

    public boolean injected;

    public BaseActivity() {
        super();
        lock = new Object();
        injected = false;
        // Registered in the constructor, so injection runs as soon as the context is available
        // during creation.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Built on every call from the current default factory plus the key map and builder
        // returned by a().
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        mu.b_2 builder = ((mu.a_2) qs.b_2.g(this, mu.a_2.class)).a();
        lu.a_2 viewModelComponentBuilder = builder.b;
        Map keys = builder.a;
        return new mu.c_2(keys, defaultFactory, viewModelComponentBuilder);
    }

    /**
     * Returns the generated activity component.
     */
    @Override
    public final Object i() {
        return obtainComponentManager().i();
    }

    public nu.f_2 viewModelHolder;

    // Lazily creates the component manager with double-checked locking.
    public final nu.a_2 obtainComponentManager() {
        // The first check skips locking; volatile makes a manager published by another thread
        // visible here.
        if (componentManager == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads from each creating a manager.
                if (componentManager == null) {
                    componentManager = new nu.a_2(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Attaches the retained holder and fills in its creation extras when the application provides components.
     */
    @Override
    @CallSuper
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only when the application implements qu.b_2; otherwise viewModelHolder stays null.
        if (getApplication() instanceof qu.b_2) {
            nu.c_2 savedStateHandleHolder = obtainComponentManager().g;
            ComponentActivity activity = savedStateHandleHolder.d;

            nu.b_2 creationCallback = new nu.b_2(savedStateHandleHolder.e);
            ViewModelProvider viewModelProvider = new ViewModelProvider(activity, creationCallback);
            nu.c_2.b_2 viewModel = viewModelProvider.get(nu.c_2.b_2.class);

            viewModelHolder = viewModel.b;
            // Filled only when empty; onDestroy clears it, so each new activity instance supplies
            // its own extras.
            if (viewModelHolder.a == null) {
                viewModelHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement qu.b_2.
        if (viewModelHolder != null) {
            // Drops this instance's extras, so the holder, which comes from a ViewModel, does not
            // keep them after the activity.
            viewModelHolder.a = null;
        }
    }
}
