/*
 * Contract that BaseApplication.onCreate calls, after casting its generated component, to inject a
 * MakerApp.
 */
package app.di;

import com.weldaria.maker.core.MakerApp;

public interface ApplicationInjector {
    void injectApplication(MakerApp makerApp);
}
