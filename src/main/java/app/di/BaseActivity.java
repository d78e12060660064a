package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity that injects its dependencies when the activity context has become available.
 */
public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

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
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint builder =
                EntryPoints.get(this, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class);
        return new HiltViewModelFactory(builder.getViewModelKeys(), defaultFactory, builder.getViewModelComponentBuilder());
    }

    /**
     * Returns the generated activity component.
     */
    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    public SavedStateHandleHolder viewModelHolder;

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager obtainComponentManager() {
        // The first check skips locking; volatile makes a manager published by another thread
        // visible here.
        if (componentManager == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads from each creating a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
        // Only when the application implements GeneratedComponentManager; otherwise viewModelHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelHolder = obtainComponentManager().getSavedStateHandleHolder();
            // Filled only when empty; onDestroy clears it, so each new activity instance supplies
            // its own extras.
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement GeneratedComponentManager.
        if (viewModelHolder != null) {
            // Drops this instance's extras, so the holder, which comes from a ViewModel, does not
            // keep them after the activity.
            viewModelHolder.clear();
        }
    }
}
