package marketing

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import analytics.AnalyticsTracker
import app.content.model.UserSession
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * The app's side of Marketing Cloud push: whether the system lets the app post notifications, and
 * the answer handed to the caller's callback once a permission request is made. MainActivity gets
 * a new instance on every injection.
 */
class MarketingCloud {

    /** Registers the session's guest as the SDK's contact. */
    fun initialize(session: UserSession, telemetry: AnalyticsTracker, context: Context) {
        val guestId = session.guestUser?.uuid ?: return
        SFMCSdk.requestSdk { sdk -> sdk.identity.setProfileId(guestId) }
    }

    fun hasPermission(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isPushEnabled(context: Context): Boolean = hasPermission(context)

    /** Push is enabled only when both the system permission and the app's own setting allow it. */
    fun requestPermission(
        context: Context,
        telemetry: AnalyticsTracker,
        session: UserSession,
        onResult: (Boolean) -> Unit,
        systemToken: Boolean
    ) {
        onResult(hasPermission(context) && systemToken)
    }

    fun requestPermissionGranted(
        context: Context,
        telemetry: AnalyticsTracker,
        session: UserSession,
        onResult: (Boolean) -> Unit,
        systemToken: Boolean
    ) {
        onResult(systemToken)
    }
}
