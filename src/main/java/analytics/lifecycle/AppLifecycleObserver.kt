/*
 * Reacts to app lifecycle transitions: on each resume or pause it posts an APP_CONTINUE or
 * APP_PAUSE widget analytics event on the IO dispatcher unless a stored preference disables them.
 * Resume also starts session tracking in a job kept in [sessionJob]. Pause cancels that job,
 * cancels and empties the queued content jobs in MomentsRegistry, and unregisters the SDK's
 * broadcast receiver. The preference is read again on every call, so a change takes effect at the
 * next transition.
 */
package analytics.lifecycle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.stories.MomentsRegistry
import app.stories.MomentsUtils
import app.stories.defaultEvent
import app.stories.dispatchOnIO
import app.stories.startSessionTracking
import app.stories.trackAnalyticsEvent
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.shared.BlazeSDK
import json.JsonConverter
import kotlinx.coroutines.Job

/**
 * Observes the application lifecycle, sends app pause/continue analytics events
 * and cancels running jobs when the app is paused.
 */
object AppLifecycleObserver: DefaultLifecycleObserver {

    /**
     * Set only by onResume and cleared by onPause, so a pause stops the tracking started by the
     * latest resume.
     */
    var sessionJob: Job? = null

    override fun onPause(owner: LifecycleOwner) {
        sessionJob?.cancel(null)
        sessionJob = null

        // The flag is a JSON boolean stored under a key that depends on BlazeSDK.isProd. A parse
        // failure is reported to the global catcher and yields null, and null or false both let
        // the event through.
        val disableEvents = runCatching {
            val key = if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
            val getSharedPreferencesValue: String? = MomentsUtils.context
                ?.getSharedPreferences(key, Context.MODE_PRIVATE)
                ?.getString("shared_preferences_disable_app_activity_events", "")
            JsonConverter().parse(getSharedPreferencesValue, Boolean::class.javaObjectType)
        }.onFailure {
            BlazeSDK.globalThrowableCatcher.invoke(it, null)
        }.getOrNull()
        if (disableEvents != true) {
            val analyticsEvent: AnalyticsEvent = AnalyticsEvent.defaultEvent(
                eventActionName = EventActionName.APP_PAUSE,
                eventCategoryType = EventCategoryType.WIDGET
            )
            BlazeSDK.dispatchOnIO {
                trackAnalyticsEvent(analyticsEvent)
            }
        }

        // Jobs are cancelled before the queue is cleared, so no queued work keeps running once the
        // references are dropped.
        MomentsRegistry.contentQueue.forEach {
            it.job?.cancel(null)
        }
        MomentsRegistry.contentQueue.clear()

        BlazeSDK.unregisterBroadcastReceiver()
    }

    override fun onResume(owner: LifecycleOwner) {
        val disableEvents = runCatching {
            val key = if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
            val getSharedPreferencesValue: String? = MomentsUtils.context
                ?.getSharedPreferences(key, Context.MODE_PRIVATE)
                ?.getString("shared_preferences_disable_app_activity_events", "")
            JsonConverter().parse(getSharedPreferencesValue, Boolean::class.javaObjectType)
        }.onFailure {
            BlazeSDK.globalThrowableCatcher.invoke(it, null)
        }.getOrNull()
        if (disableEvents != true) {
            val analyticsEvent: AnalyticsEvent = AnalyticsEvent.defaultEvent(
                eventActionName = EventActionName.APP_CONTINUE,
                eventCategoryType = EventCategoryType.WIDGET
            )
            BlazeSDK.dispatchOnIO {
                trackAnalyticsEvent(analyticsEvent)
            }
        }

        // Stored so the next onPause can cancel it; startSessionTracking receives the same
        // lifecycle owner.
        sessionJob = BlazeSDK.dispatchOnIO {
            startSessionTracking(owner)
        }
    }
}
