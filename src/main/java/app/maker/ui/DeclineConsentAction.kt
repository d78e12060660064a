/*
 * Opts the user out with setOptedOut(true), then reports false through onResult.
 */
package app.maker.ui

import analytics.AnalyticsTracker

internal class DeclineConsentAction(private val navigator: AnalyticsTracker, private val onResult: (Boolean) -> Unit):() -> Unit {
    override fun invoke() {
        navigator.setOptedOut(true)
        onResult(false)
    }
}
