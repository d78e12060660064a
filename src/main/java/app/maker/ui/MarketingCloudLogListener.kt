package app.maker.ui

import android.content.Context
import analytics.AnalyticsTracker
import app.content.model.UserSession
import com.salesforce.marketingcloud.MCLogListener

/** Writes the Marketing Cloud SDK's log lines to the guest's log file (AnalyticsTracker.appendLog). */
class MarketingCloudLogListener(
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val session: UserSession
) : MCLogListener {
    override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
        AnalyticsTracker.appendLog(context, session.guestUser?.uuid.orEmpty(), "$tag: $message${throwable?.let { " $it" } ?: ""}")
    }
}
