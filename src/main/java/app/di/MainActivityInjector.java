/*
 * Contract that ActivityContextListener calls once per activity to inject a MainActivity's fields.
 */
package app.di;

import com.weldaria.maker.core.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
