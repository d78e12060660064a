package app.di;

import com.weldaria.maker.core.LaLigaMakerApp;

/**
 * Implemented by BaseActivityInjector and called at most once per application, from
 * BaseApplication.onCreate.
 */
public interface ApplicationInjector {
    void injectApplication(LaLigaMakerApp laLigaMakerApp);
}
