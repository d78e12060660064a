package app.core

import analytics.AnalyticsTracker

/** The module that provides the app's one analytics tracker; AppComponent sets its key sources. */
class CoreModule {
    val analyticsTracker = AnalyticsTracker()
}
