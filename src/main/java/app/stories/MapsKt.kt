/*
 * Builds the analytics event that every tracked action starts from. The event's name and category
 * come from the caller, and so do the optional story, moments, widget, ad and interaction blocks.
 * Everything else is read at call time: two clock readings, SDK and platform tags, user identity
 * and session, and device details. These come from ConsentsRepository, SessionIds, Build, system
 * resources and the React Native binder. Geo, internal and page blocks are always sent empty.
 */
package app.stories

import android.content.res.Resources
import android.os.Build
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsGeo
import com.ixsafen.blazesdk.analytics.props.AnalyticsPage
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsMoments
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsTech
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsUser
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget
import com.ixsafen.blazesdk.analytics.props.AnalyticsWscInternal
import com.ixsafen.blazesdk.external_modules.BlazeExternalModulesBinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun defaultEvent(
    name: EventActionName,
    type: EventCategoryType,
    referring: AnalyticsPropsReferring = AnalyticsPropsReferring(),
    story: AnalyticsPropsStory? = null,
    moments: AnalyticsPropsMoments? = null,
    widget: AnalyticsPropsWidget? = null,
    ad: AnalyticsPropsAd? = null,
    interaction: AnalyticsPropsInteraction? = null
): AnalyticsEvent {
    // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
    // pattern carries no zone suffix, so the two timestamps differ only in the zone each formatter
    // uses.
    val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("utc")
    }
    val localFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getDefault()
    }

    // The React Native wrapper version is appended when the SDK runs inside it
    val reactNativeSDKVersion = BlazeExternalModulesBinder.reactNativeSDKHelper?.reactNativeSDKVersion
    // If the wrapper reports version X, this gives "1.2.7;X". Without a wrapper it is just
    // "1.2.7".
    val sdkVersion = if (reactNativeSDKVersion != null) "1.2.7;".plus(reactNativeSDKVersion) else "1.2.7"
    // This checks only that the helper exists. A helper whose version is null still yields
    // "Android-RTN" alongside the plain version string.
    val platform = if (BlazeExternalModulesBinder.reactNativeSDKHelper != null) "Android-RTN" else "Android"

    // The arguments are positional, and widget is passed before moments here. Date() is read
    // twice, so the UTC and local strings can fall on different seconds. The resolution reads as
    // width then height, such as "1080X2400".
    return AnalyticsEvent(
        utcFormat.format(Date()),
        localFormat.format(Date()),
        sdkVersion,
        platform,
        Constants.sdkVersion,
        type,
        name,
        AnalyticsPropsUser(
            ConsentsRepository.userId ?: "",
            SessionIds.sessionId(),
            Locale.getDefault().toString()
        ),
        AnalyticsPropsTech(
            ConsentsRepository.sdkVersion,
            Build.BRAND,
            Build.MODEL,
            "Android",
            Build.VERSION.SDK_INT.toString(),
            "${Resources.getSystem().displayMetrics.widthPixels}X${Resources.getSystem().displayMetrics.heightPixels}",
            ConsentsRepository.networkType,
            ConsentsRepository.deviceId,
            ConsentsRepository.consentData()
        ),
        referring,
        story,
        widget,
        moments,
        ad,
        interaction,
        AnalyticsGeo(),
        AnalyticsWscInternal(),
        AnalyticsPage()
    )
}
