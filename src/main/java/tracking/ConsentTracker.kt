package tracking

import analytics.AnalyticsTracker

/**
 * Passes the fan's tracking consent on to the analytics tracker. ViewModelFactoryModule hands it to
 * the onboarding view model; no call is made on it in this build yet.
 */
class ConsentTracker(val analyticsTracker: AnalyticsTracker)
