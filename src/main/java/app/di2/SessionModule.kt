package app.di2

import analytics.AnalyticsTracker
import android.content.Context
import app.core.CoreModule

/** The provisions the injectors and view model providers call on the component's modules. */
object SessionModule {
    @JvmStatic
    fun provideStorage(module: CoreModule): AnalyticsTracker = module.analyticsTracker

    @JvmStatic
    fun provideContext(context: Context): Context = context
}
