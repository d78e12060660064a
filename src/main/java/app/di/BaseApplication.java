package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.weldaria.maker.core.LaLigaMakerApp;

import app.core.CoreModule;
import app.di2.PlatformServices;
import app.di2.PolymorphicAdaptersFactory;
import app.di2.StabilityConfig;
import app.di2.ValidationRules;

public abstract class BaseApplication extends Application implements qu.b_2 {

    public final nu.d_2 componentManager;

    /**
     * Tracks whether or not this Application has already been injected in {@code #onCreate}.
     */
    public boolean injected = false;

    public BaseApplication() {
        // The callback builds a new AppComponent with fresh modules each time it runs; how often
        // it runs is up to componentManager.
        componentManager = new nu.d_2(new nu.e() {
            @Override
            public final AppComponent a() {
                // This application is the context source for the component.
                ou.a_2 contextHolder = new ou.a_2(BaseApplication.this);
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
    public final Object i() {
        return componentManager.i();
    }

    @CallSuper
    @Override
    public void onCreate() {
        if (!injected) {
            // The flag limits injection to once per instance. The cast that follows requires this
            // to be a LaLigaMakerApp and the component an ApplicationInjector.
            injected = true;
            ((ApplicationInjector) i()).injectApplication((LaLigaMakerApp) this);
        }
        // Called after injection, so code reached through super.onCreate() already sees the
        // injected fields.
        super.onCreate();
    }
}
