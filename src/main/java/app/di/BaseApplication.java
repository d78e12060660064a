package app.di;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

import com.weldaria.maker.core.MakerApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import app.core.CoreModule;
import app.di2.PlatformServices;
import app.di2.PolymorphicAdaptersFactory;
import app.di2.StabilityConfig;
import app.di2.ValidationRules;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager;

    /**
     * Tracks whether or not this Application has already been injected in {@code #onCreate}.
     */
    public boolean injected = false;

    public BaseApplication() {
        // The callback builds a new AppComponent with fresh modules each time it runs; how often
        // it runs is up to componentManager.
        componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public final AppComponent get() {
                // This application is the context source for the component.
                Context contextHolder = BaseApplication.this;
                PolymorphicAdaptersFactory adaptersFactory = new PolymorphicAdaptersFactory();
                StabilityConfig stabilityConfig = new StabilityConfig();
                PlatformServices platformServices = new PlatformServices();
                ValidationRules validationRules = new ValidationRules();
                CoreModule coreModule = new CoreModule();
                return new AppComponent(adaptersFactory, stabilityConfig, contextHolder, platformServices, validationRules, coreModule);
            }
        });
    }

    /**
     * Returns the generated application component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        if (!injected) {
            // The flag limits injection to once per instance. The cast that follows requires this
            // to be a MakerApp and the component an ApplicationInjector.
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((MakerApp) this);
        }
        // Called after injection, so code reached through super.onCreate() already sees the
        // injected fields.
        super.onCreate();
    }
}
