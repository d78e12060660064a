/*
 * Click handler that reports through navigateToLogin first, then runs the caller's callback.
 */
package app.content

import analytics.AnalyticsTracker

internal class LoginLinkAction(
    private val telemetry: AnalyticsTracker,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        navigateToLogin(telemetry)
        callback()
    }
}
