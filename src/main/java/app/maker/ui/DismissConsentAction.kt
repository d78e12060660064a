/*
 * Clears the opt-out flag with setOptedOut(false), but still reports false through onResult.
 */
package app.maker.ui

import analytics.AnalyticsTracker

internal class DismissConsentAction(
    private val navigator: AnalyticsTracker,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        navigator.setOptedOut(false)
        onResult(false)
    }
}
